// Stand-in for DataFixerUpper's App: only its type is used here.
package com.mojang.datafixers.kinds;

public interface App<F, A> {
}
