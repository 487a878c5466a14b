// Stand-in for DataFixerUpper's Type: only its type is used here (the mod passes null).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
