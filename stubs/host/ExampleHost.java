// Host example, a stand-in for the game and Forge's loader: loads the mod as the loader does, makes a
// server world (spawn 0 64 0) with one player, then reads one command a line from standard input.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mellaza.betterplayerrespawn.BetterPlayerRespawn;
import com.mellaza.betterplayerrespawn.network.RespawnChoicePacket;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;

public class ExampleHost {
    private static final String USAGE = "usage: login | home X Y Z | temp X Y Z | bed X Y Z | worldspawn X Y Z"
            + " | choose M | respawn [end] | tags";

    /** The item registry, handed to the mod with the registry event. */
    public static final Map<String, Item> ITEMS = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        Configurator.setRootLevel(Level.INFO);
        loadMod(new File(args.length > 0 ? args[0] : "run/config"));
        for (String name : ITEMS.keySet()) {
            System.out.println("registered item: " + name);
        }
        for (CreativeTabs tab : CreativeTabs.TABS) {
            System.out.println("creative tab: " + new TextComponentTranslation(tab.getTranslationKey()).getText()
                    + " (" + tab.getTranslationKey() + "), icon: " + tab.func_78016_d().getItem().getRegistryName());
        }

        EntityPlayerMP player = new EntityPlayerMP(new WorldServer(new BlockPos(0, 64, 0)), "Player");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.trim().isEmpty()) {
                System.out.println("> " + line.trim());
                try {
                    run(line.trim().split("\\s+"), player);
                } catch (IllegalArgumentException e) {
                    System.out.println(USAGE);
                }
                // One server tick a command: the server thread runs what was queued for it.
                player.func_71121_q().runScheduledTasks();
            }
        }
    }

    /** Loads the mod as Forge does: proxy, pre-init, the item registry event, init; then its language file. */
    public static void loadMod(File configDir) throws Exception {
        Class<?> modClass = BetterPlayerRespawn.class;
        Object mod = modClass.getDeclaredConstructor().newInstance();
        for (Field field : modClass.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                // This always creates the serverSide class, unlike Forge, which uses clientSide on
                // a physical client; here both name CommonProxy.
                field.set(mod, Class.forName(proxy.serverSide()).getDeclaredConstructor().newInstance());
            }
        }
        lifecycle(mod, new FMLPreInitializationEvent(configDir));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(item -> {
            if (ITEMS.putIfAbsent(item.getRegistryName(), item) != null) {
                throw new IllegalStateException("Item " + item.getRegistryName() + " is registered twice");
            }
        }));
        lifecycle(mod, new FMLInitializationEvent());
        TextComponentTranslation.loadLanguage(modClass.getResourceAsStream("/assets/betterplayerrespawn/lang/en_us.lang"));
    }

    private static void lifecycle(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    private static void run(String[] words, EntityPlayerMP player) {
        World world = player.field_70170_p;
        switch (words[0]) {
            case "login":
                expect(words, 1);
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
                break;
            case "home":
            case "temp":
                storePoint(player, words[0].equals("home") ? "BetterBed_Spawnpoint" : "BetterBed_Spawnpoint_temp", pos(words));
                break;
            case "bed":
                BlockPos bed = pos(words);
                world.setBlock(bed, Blocks.field_150324_C);
                player.func_180473_a(bed, false);
                break;
            case "worldspawn":
                world.setSpawn(pos(words));
                break;
            case "choose":
                expect(words, 2);
                BetterPlayerRespawn.NETWORK.sendToServer(new RespawnChoicePacket(Byte.parseByte(words[1])), player);
                break;
            case "respawn":
                boolean end = words.length == 2 && words[1].equals("end");
                expect(words, end ? 2 : 1);
                BlockPos at = player.field_71081_bT != null ? player.field_71081_bT : world.func_175694_M();
                System.out.println(player + " respawns at " + text(at));
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, end));
                break;
            case "tags":
                expect(words, 1);
                System.out.println("PlayerPersisted: " + player.getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG));
                System.out.println("spawn point: " + (player.field_71081_bT == null ? "none" : text(player.field_71081_bT)));
                break;
            default:
                throw new IllegalArgumentException(words[0]);
        }
    }

    /** Stores a point as the bed mod does: {x, y, z} under key in the persisted compound. */
    public static void storePoint(EntityPlayer player, String key, BlockPos point) {
        NBTTagCompound persisted = player.getEntityData().func_74775_l(EntityPlayer.PERSISTED_NBT_TAG);
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74768_a("x", point.func_177958_n());
        tag.func_74768_a("y", point.func_177956_o());
        tag.func_74768_a("z", point.func_177952_p());
        persisted.func_74782_a(key, tag);
        player.getEntityData().func_74782_a(EntityPlayer.PERSISTED_NBT_TAG, persisted);
    }

    private static BlockPos pos(String[] words) {
        expect(words, 4);
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    private static void expect(String[] words, int count) {
        if (words.length != count) {
            throw new IllegalArgumentException("expected " + count + " words");
        }
    }

    private static String text(BlockPos pos) {
        return pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p();
    }
}
