// Stands in for Minecraft's ResourceLocation: a namespace and a path.
package net.minecraft.resources;

import java.util.function.UnaryOperator;

public final class ResourceLocation implements Comparable<ResourceLocation> {
	private final String namespace;
	private final String path;

	private ResourceLocation(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		return new ResourceLocation(namespace, path);
	}

	public static ResourceLocation withDefaultNamespace(String path) {
		return new ResourceLocation("minecraft", path);
	}

	/** Reads "namespace:path"; a bare path is in the minecraft namespace. */
	public static ResourceLocation parse(String id) {
		// Neither parse nor the factories check characters here, unlike Minecraft, which throws on
		// invalid ones; ":path" keeps an empty namespace, where Minecraft reads minecraft.
		int colon = id.indexOf(':');
		return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
	}

	public String getNamespace() {
		return namespace;
	}

	public String getPath() {
		return path;
	}

	/** The same namespace with the path changed by the operator. */
	public ResourceLocation withPath(UnaryOperator<String> pathOperator) {
		return new ResourceLocation(namespace, pathOperator.apply(path));
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation other && namespace.equals(other.namespace) && path.equals(other.path);
	}

	@Override
	public int hashCode() {
		return 31 * namespace.hashCode() + path.hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public int compareTo(ResourceLocation other) {
		int byPath = path.compareTo(other.path);
		return byPath != 0 ? byPath : namespace.compareTo(other.namespace);
	}
}
