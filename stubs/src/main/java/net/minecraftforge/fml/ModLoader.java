// Stand-in for Forge 47's mod loading, as a single-player client starts: mods.toml, the mods, their buses, registration, setup, data.
package net.minecraftforge.fml;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    public static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> CREATIVE_TABS = new LinkedHashMap<>();
    public static final Map<EntityType<?>, EntityRenderer<?>> ENTITY_RENDERERS = new HashMap<>();

    private ModLoader() {}

    /** Loads the mods of the mods.toml files on the classpath once, and the given mods beside them. */
    public static synchronized void load(Class<?>... extraMods) {
        try {
            Map<String, IEventBus> added = new LinkedHashMap<>();
            if (MOD_BUSES.isEmpty()) {
                // Only the first call scans mods.toml files, so later calls add only the classes
                // they are given.
                for (URL toml : Collections.list(ModLoader.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                    Path root = Path.of(toml.toURI()).getParent().getParent();
                    // Mod ids come from a regex over the text before the first [[dependencies
                    // table, not from a TOML parser as in Forge.
                    Matcher ids = MOD_ID.matcher(Files.readString(Path.of(toml.toURI())).split("\\[\\[dependencies")[0]);
                    while (ids.find()) added.put(ids.group(1), construct(ids.group(1), root));
                }
            }
            for (Class<?> mod : extraMods) {
                String modId = mod.getAnnotation(Mod.class).value();
                if (!MOD_BUSES.containsKey(modId)) added.put(modId, construct(mod, new ArrayList<>()));
            }
            if (added.isEmpty()) return;
            MOD_BUSES.putAll(added);
            // Registration and attribute events reach only the newly added mods, while the setup,
            // renderer and creative-tab events below are posted again to every bus on each call;
            // Forge posts each once per launch.
            for (ForgeRegistry<?> registry : ForgeRegistries.all()) post(added, new RegisterEvent(registry.getRegistryKey()));
            post(added, new EntityAttributeCreationEvent(DefaultAttributes.SUPPLIERS));
            post(MOD_BUSES, new FMLCommonSetupEvent());
            post(MOD_BUSES, new FMLClientSetupEvent());
            post(MOD_BUSES, new EntityRenderersEvent.RegisterRenderers());
            ENTITY_RENDERERS.putAll(EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(new EntityRenderDispatcher())));
            for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
                BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
                post(MOD_BUSES, event);
                CREATIVE_TABS.put(tab, event.getEntries());
            }
            reloadData();
        } catch (Exception e) {
            throw e instanceof RuntimeException r ? r : new IllegalStateException(e);
        }
    }

    private static void post(Map<String, IEventBus> buses, Event event) {
        buses.values().forEach(bus -> bus.post(event));
    }

    private static IEventBus construct(String modId, Path root) throws Exception {
        Class<?> modClass = null;
        List<Class<?>> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (mod != null && mod.value().equals(modId)) modClass = type;
                if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId))) subscribers.add(type);
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class for " + modId);
        return construct(modClass, subscribers);
    }

    private static IEventBus construct(Class<?> modClass, List<Class<?>> subscribers) throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        subscribers.sort((a, b) -> a.getName().compareTo(b.getName()));
        for (Class<?> subscriber : subscribers) {
            boolean modBusSubscriber = subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (modBusSubscriber ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
        }
        FMLJavaModLoadingContext.get().setModEventBus(modBus);
        ModLoadingContext.get().activeModId = modClass.getAnnotation(Mod.class).value();
        modClass.getDeclaredConstructor().newInstance();
        return modBus;
    }

    /** Loads the data and assets on the classpath, and those of the named data packs, as a reload does. */
    public static void reloadData(String... packs) {
        try {
            List<Path> data = roots("data");
            List<Path> assets = roots("assets");
            for (String pack : packs) {
                data.addAll(roots(pack + "/data"));
                assets.addAll(roots(pack + "/assets"));
            }
            for (Map.Entry<ResourceLocation, JsonObject> lang : read(assets, "lang")) {
                // Only en_us strings are loaded; the Minecraft client loads the selected language
                // over an en_us fallback.
                if (lang.getKey().m_135815_().equals("en_us")) lang.getValue().entrySet().forEach(e -> Language.getInstance().put(e.getKey(), e.getValue().getAsString()));
            }
            loadTags(data, "blocks", ForgeRegistries.BLOCKS);
            loadTags(data, "items", ForgeRegistries.ITEMS);
            loadTags(data, "entity_types", ForgeRegistries.ENTITY_TYPES);
            Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();
            for (Map.Entry<ResourceLocation, JsonObject> file : read(data, "recipes")) {
                JsonObject json = file.getValue();
                if (!CraftingHelper.processConditions(json, "conditions", ICondition.IContext.EMPTY)) continue;
                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                // An unknown recipe type aborts the whole reload here, whereas Minecraft logs that
                // recipe and skips it.
                if (serializer == null) throw new IllegalArgumentException("Invalid or unsupported recipe type '" + json.get("type") + "' in " + file.getKey());
                recipes.put(file.getKey(), serializer.m_6729_(file.getKey(), json));
            }
            RecipeManager.INSTANCE.replaceRecipes(recipes);
            ForgeHooks.LOOT_MODIFIERS.clear();
            Map<ResourceLocation, JsonObject> modifiers = new HashMap<>();
            // A later root's file with the same id replaces an earlier one, so only one
            // global_loot_modifiers list is used and its replace flag is ignored; Forge merges the
            // lists of all packs unless one sets replace.
            read(data, "loot_modifiers").forEach(e -> modifiers.put(e.getKey(), e.getValue()));
            JsonObject list = modifiers.get(new ResourceLocation("forge", "global_loot_modifiers"));
            for (JsonElement entry : list == null ? List.<JsonElement>of() : list.getAsJsonArray("entries")) {
                JsonObject json = modifiers.get(new ResourceLocation(entry.getAsString()));
                ForgeHooks.LOOT_MODIFIERS.add(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString())).parse(json));
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException r ? r : new IllegalStateException(e);
        }
    }

    private static void loadTags(List<Path> data, String folder, ForgeRegistry<?> registry) throws Exception {
        Map<ResourceLocation, Set<ResourceLocation>> tags = new HashMap<>();
        for (Map.Entry<ResourceLocation, JsonObject> tag : read(data, "tags/" + folder)) {
            Set<ResourceLocation> values = tags.computeIfAbsent(tag.getKey(), k -> new HashSet<>());
            // Each value is read as a plain id string, so an object entry throws and the replace
            // flag is ignored; Minecraft accepts both forms and honours replace.
            tag.getValue().getAsJsonArray("values").forEach(v -> values.add(new ResourceLocation(v.getAsString())));
        }
        registry.bindTags(tags);
    }

    private static List<Path> roots(String name) throws Exception {
        List<Path> roots = new ArrayList<>();
        for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources(name))) {
            // Only file URLs count, so data and assets inside jars are skipped, unlike Minecraft's
            // pack loading.
            if (url.getProtocol().equals("file")) roots.add(Path.of(url.toURI()));
        }
        return roots;
    }

    private static List<Map.Entry<ResourceLocation, JsonObject>> read(List<Path> roots, String folder) throws Exception {
        List<Map.Entry<ResourceLocation, JsonObject>> files = new ArrayList<>();
        for (Path root : roots) {
            try (Stream<Path> namespaces = Files.list(root)) {
                for (Path namespace : namespaces.toList()) {
                    Path dir = namespace.resolve(folder);
                    if (!Files.isDirectory(dir)) continue;
                    try (Stream<Path> walk = Files.walk(dir)) {
                        for (Path file : walk.filter(f -> f.toString().endsWith(".json")).toList()) {
                            String path = dir.relativize(file).toString().replace('\\', '/').replaceAll("\\.json$", "");
                            files.add(new AbstractMap.SimpleEntry<>(new ResourceLocation(namespace.getFileName().toString(), path),
                                    JsonParser.parseString(Files.readString(file)).getAsJsonObject()));
                        }
                    }
                }
            }
        }
        return files;
    }
}
