package com.obvelix.reimaginingpotatoes.init;

import java.util.function.Consumer;

import net.minecraft.class_161;
import net.minecraft.class_1802;
import net.minecraft.class_189;
import net.minecraft.class_2090;
import net.minecraft.class_2135;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7785;

public class PoisonousPotatoAdvancements implements class_7785{
    @Override
    public void method_10335(class_7225.class_7874 provider, Consumer<class_161> writer){
        class_2090 emptyLocationPredicate = class_2090.class_2091.method_22484().method_9023();
        // The advancement is passed to writer under the id "adventure/root" and has one criterion,
        // "joined_world". The texture path is resolved in the "reimaginingpotatoes" namespace, so
        // the file must sit under that namespace.
        class_161.class_162.method_707().method_20416(class_1802.field_8635.method_7854(), class_2561.method_43471("advancements.potato.root.title"), class_2561.method_43471("advancements.potato.root.description"), new class_2960("reimaginingpotatoes", "textures/gui/advancements/backgrounds/potato.png"), class_189.field_1254, false, false, false).method_709("joined_world", class_2135.class_2137.method_43137(emptyLocationPredicate)).method_694(writer, "adventure/root");
    }
}
