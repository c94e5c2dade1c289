// Stands in for Mojang's DataFixerUpper DataResult: a codec's result, or the error it met.
package com.mojang.serialization;

import java.util.function.Supplier;

public final class DataResult<R> {
	private final R result;
	private final Supplier<String> error;

	private DataResult(R result, Supplier<String> error) {
		this.result = result;
		this.error = error;
	}

	public static <R> DataResult<R> success(R result) {
		return new DataResult<>(result, null);
	}

	public R getOrThrow() {
		if (error != null) {
			throw new IllegalStateException(error.get());
		}
		return result;
	}
}
