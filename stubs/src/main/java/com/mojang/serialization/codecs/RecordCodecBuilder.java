// Stand-in for DataFixerUpper's RecordCodecBuilder: a record codec built from JSON field decoders.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.Codec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final Function<JsonObject, F> decoder;

    private RecordCodecBuilder(Function<JsonObject, F> decoder) {
        this.decoder = decoder;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<JsonObject, F> decoder) {
        return new RecordCodecBuilder<>(decoder);
    }

    public static <O, F> RecordCodecBuilder<O, F> unbox(App<Mu<O>, F> app) {
        return (RecordCodecBuilder<O, F>) app;
    }

    public F decode(JsonObject json) {
        return decoder.apply(json);
    }

    /**
     * The codec here decodes a JSON object through the stored function, whereas DataFixerUpper's
     * record codecs work through DynamicOps and MapCodec fields.
     */
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> record = unbox(builder.apply(new Instance<>()));
        return json -> record.decode(json.getAsJsonObject());
    }

    public static final class Mu<O> {
    }

    public static final class Instance<O> {
    }
}
