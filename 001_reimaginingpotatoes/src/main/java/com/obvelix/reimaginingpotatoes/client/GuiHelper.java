package com.obvelix.reimaginingpotatoes.client;

/**
 * Helpers for text drawn on the HUD.
 */
public class GuiHelper {

    /**
     * Text that types itself out: from startTick on, charsPerTick more characters show each tick,
     * until the whole string shows.
     */
    public static class DrawString {
        private final double startTick;
        private final double charsPerTick;
        private final String string;
        private final Renderer renderer;
        private int shownChars = 0;

        public DrawString(double startTick, double charsPerTick, String string, Renderer renderer) {
            this.startTick = startTick;
            this.charsPerTick = charsPerTick;
            this.string = string;
            this.renderer = renderer;
        }

        /**
         * The tick at which the last character shows.
         */
        public double getLastTick() {
            return this.startTick + this.string.length() / this.charsPerTick;
        }

        /**
         * Draws the part of the string shown at this tick, at x and y. Returns true when it shows
         * more characters than the call before.
         */
        public boolean draw(float ticks, int x, int y) {
            int chars = (int) Math.max(0, Math.min(this.string.length(), (ticks - this.startTick) * this.charsPerTick));
            this.renderer.render(this.string.substring(0, chars), x, y);
            boolean newChar = chars > this.shownChars;
            this.shownChars = chars;
            return newChar;
        }
    }

    /**
     * Draws a piece of text with its top left corner at x and y.
     */
    @FunctionalInterface
    public interface Renderer {
        void render(String s, int x, int y);
    }
}
