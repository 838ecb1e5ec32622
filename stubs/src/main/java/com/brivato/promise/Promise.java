// Stand-in for the promise library: a promise that is already completed with its result.
package com.brivato.promise;

import java.io.Serializable;

public record Promise<T>(T result) implements Serializable {
}
