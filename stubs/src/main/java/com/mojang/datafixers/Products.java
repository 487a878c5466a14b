// Stand-in for DataFixerUpper's Products: one decoded field applied to a constructor.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public final class Products {
    public static final class P1<F, T1> {
        private final App<F, T1> t1;

        public P1(App<F, T1> t1) {
            this.t1 = t1;
        }

        @SuppressWarnings("unchecked")
        public <O, R> App<F, R> apply(RecordCodecBuilder.Instance<O> instance, Function<T1, R> function) {
            // Ignores instance here; DataFixerUpper's P1.apply maps the field through the
            // instance.
            RecordCodecBuilder<O, T1> field = RecordCodecBuilder.unbox((App<RecordCodecBuilder.Mu<O>, T1>) (App<?, T1>) t1);
            return (App<F, R>) (App<?, R>) RecordCodecBuilder.<O, R>of(json -> function.apply(field.decode(json)));
        }
    }

    private Products() {}
}
