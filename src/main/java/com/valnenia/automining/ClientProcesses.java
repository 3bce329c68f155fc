/*
 * Runs client-side auto mining and auto attacking from the game's post-tick event.
 * onInitializeClient registers the two key mappings and the tick listeners. onEvent turns the
 * toggle and menu keys into the keyDown, attack and blockTarget state. On every tick while keyDown
 * holds, clientTick then either eats when hunger reaches the configured floor, or mines the
 * targeted block (alone or with a shaped area around it), or attacks the targeted entity. A
 * 20×20×20 mining_flags table records per-offset progress and is reset whenever the target, its
 * face or the player's block changes. Tool, sword and food choices go through the search helpers
 * and selectSlot, and delayTimer paces both breaking and attacking.
 */
package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.SettingScreen;
import com.valnenia.automining.SettingMenu.cheatMode.FakeSneakHelper;
import com.valnenia.automining.SettingMenu.widgets.enums.DestroyState;
import com.valnenia.automining.SettingMenu.widgets.enums.Icon;
import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import com.valnenia.automining.util.StandardComponents;
import com.valnenia.automining.util.Util;

import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.core.Vec3i;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.lwjgl.glfw.GLFW;

public class ClientProcesses {
    private static final ResourceLocation EXAMPLE_PACKET_ID = ResourceLocation.fromNamespaceAndPath("automining", "cheat_mode");

    /**
     * Progress for each offset around the centre block, indexed as offset + 10, so offsets -10..9
     * fit and [10][10][10] is the centre. STARTED makes the next pass call continueDestroyBlock
     * instead of startDestroyBlock. FINISHED is what the single-layer completion check looks for.
     */
    private final DestroyState[][][] mining_flags = new DestroyState[20][20][20];
    /**
     * Created in onInitializeClient and null before it runs. onEvent consumes their clicks.
     */
    public static KeyMapping toggleAutoclick;
    public static KeyMapping openMenu;

    private Minecraft mc;

    /**
     * True while automation runs. The toggle key sets and clears it, and it is also cleared when
     * no food or tool is found and when a save-mining layer is finished.
     */
    private boolean keyDown = false;
    /**
     * Ticks left before the next break or attack step. Mining and attacking share it, and a step
     * only runs when it reaches 0.
     */
    private int delayTimer = 0;
    private boolean attack = false;
    /**
     * Block and face that mining works on. A change of either clears mining_flags, and with save
     * mining on it stays fixed at the block locked by the toggle key.
     */
    private BlockHitResult blockTarget;
    /**
     * Player position at the last cheat-mode tick. It is null until then, and moving to another
     * block resets the nuker table.
     */
    private Vec3 prevPos;
    /**
     * Refreshed from mc.player by onEvent on ticks with no screen open. The tick and helper
     * methods all read this field rather than mc.player.
     */
    private LocalPlayer player;
    /**
     * True from the moment eating starts until the tick after hunger rises above the floor. That
     * tick releases the use key and restores prev_slot.
     */
    private boolean refillFood=false;
/**
 * Mining range rounded from the options every tick and forced to 0 in simple mode. searchForTool
 * also reads it to judge tool wear.
 */
private int range=0;
    /**
     * Counts down once per active tick. It is set to 10 after each eating attempt and to 40 when
     * the targeted block would take the use click.
     */
    private int eat_cooldown = 0;
    /**
     * Hotbar slot held before eating began, restored when eating stops.
     */
    private int prev_slot=0;

    double medianSpeed=0;
    /**
     * Written by mineRanged. Auto walk only moves while the last pass worked on no block other
     * than the centre.
     */
    private boolean walkForward = false;

    /**
     * The offsets are relative to the centre block. Nuker mode ignores the shape and keeps only y
     * >= -1. Circle includes its bound: with range 2, (2,0,0) gives 4 <= 4 and is mined, while
     * (2,1,0) gives 5 and is not.
     */
    public static boolean checkShape(int x, int y, int z) {

        Icon shape = AutoMining.options.getShape();
        if (AutoMining.options.isUseNuker()) {
            return y >= -1;
        }
        return switch (shape) {
            case Square:
                yield true;
            case Cross:
                // Cross keeps the three axis lines through the centre, because an offset passes
                // when two of its coordinates are zero. So (0,0,3) is mined and (1,0,3) is not.
                yield (x == 0 && y == 0) || (x == 0 && z == 0) || (y == 0 && z == 0);
            case Hline:
                yield y == 0;
            case Vline:
                yield x == 0 && z == 0;
            case Circle:
                // The bound uses the unrounded range while the loops use the rounded one. A range
                // of 2.4 gives 5.76, so (2,1,0) with 5 passes inside a loop that still stops at 2.
                yield x * x + y * y + z * z <= AutoMining.options.getMiningRange()*AutoMining.options.getMiningRange();
        };
    }





    /**
     * Must run before any tick, since onEvent and clientTick read mc and the key mappings set
     * here. Toggle defaults to N and the settings menu to O, both under one category. Every
     * mining_flags cell starts as UNSET.
     */
    public void onInitializeClient(Minecraft mc) {
        this.mc=mc;
        System.out.println("Automining Client Init");
        AutoMining.loadConfig();

        String kb_string="key.automining.category";
        String nameString = "key.automining.";
        toggleAutoclick = new KeyMapping(
                nameString+"toggleautoclick",
                GLFW.GLFW_KEY_N,
                kb_string
        );

        openMenu = new KeyMapping(
                nameString+"settings",
                GLFW.GLFW_KEY_O,
                kb_string
        );

        KeyMappingRegistry.register(openMenu);
        KeyMappingRegistry.register(toggleAutoclick);

        // Key handling and automation are separate listeners on the same post-tick event.
        ClientTickEvent.CLIENT_POST.register(client -> onEvent());
        ClientTickEvent.CLIENT_POST.register(this::clientTick);
        // AutoMining's key map is rebuilt on each level load.
        ClientLifecycleEvent.CLIENT_LEVEL_LOAD.register(level -> AutoMining.initKeyMap());

        for (DestroyState[][] b: mining_flags) {
            for (DestroyState[] c: b) {
                Arrays.fill(c, DestroyState.UNSET);
            }
        }



    }



    /**
     * Does nothing while any screen is open, including refreshing player. A menu press wins over a
     * toggle press in the same tick and ends the handler.
     */
    private void onEvent() {
        if (mc.screen!=null) return;
        player = mc.player;
        if (openMenu.consumeClick()) {
            mc.setScreen(new SettingScreen());
            return;
        }
        if (toggleAutoclick.consumeClick()) {
            // Simple mode forces save mining off here too, so a toggle press there never locks a
            // target.
            SaveMiningModes save_mining= AutoMining.options.isSaveMining();
            boolean simple_mode=AutoMining.options.mode()== Modes.simple;
            if (simple_mode) {
                save_mining= SaveMiningModes.OFF;
            }
            assert mc.player != null;
            Item weapon=mc.player.getMainHandItem().getItem();
            // Stops a running session, or starts save mining when it is on and shift is not held.
            // With save mining SINGLE and shift released, a press locks the block under the
            // crosshair, while holding shift falls through to the attack branch.
            if (((save_mining != SaveMiningModes.OFF) && (!mc.options.keyShift.isDown())) || keyDown) {
                if (keyDown) {
                    keyDown = false;
                    // Stopping while eating lets go of the use key and puts back the slot held
                    // before eating.
                    if (refillFood) {
                        // Releasing use and restoring the slot here keeps the game from eating on
                        // after the session stops.
                        mc.options.keyUse.setDown(false);
                        selectSlot(this.prev_slot);
                        this.prev_slot=0;
                        refillFood=false;
                    }
                    // Clears the velocity that auto walk set, so the player does not keep sliding
                    // after stopping.
                    if (AutoMining.options.getWalkSpeed()>0) player.setDeltaMovement(Vec3.ZERO);
                    if (attack) {
                        mc.player.displayClientMessage(Component.translatable("automining.autoattacking").append(StandardComponents.off), true);
                    } else {
                        mc.player.displayClientMessage(Component.translatable("automining.automining").append(StandardComponents.colon).append(StandardComponents.off), true);
                    }
                } else {
                    // requireNonNull throws when there is no hit result. Only a block hit starts
                    // save mining, and anything else shows a message and leaves keyDown false.
                    if (Objects.requireNonNull(mc.hitResult).getType() == HitResult.Type.BLOCK) {
                        mc.player.displayClientMessage(Component.translatable("automining.automining").append(StandardComponents.colon).append(StandardComponents.on), true);
                        blockTarget = (BlockHitResult) mc.hitResult;

                        // A new locked target starts with every offset UNSET, so earlier progress
                        // cannot end the new layer.
                        for (DestroyState[][] b : mining_flags) {
                            for (DestroyState[] c : b) {
                                Arrays.fill(c, DestroyState.UNSET);
                            }
                        }
                        keyDown = true;
                        attack = false;
                    } else {
                        mc.player.displayClientMessage(Component.translatable("automining.noSaveTarget"), true);
                    }
                }
            }else if (mc.options.keyShift.isDown()){
                // Shift starts attack mode. In simple mode it is refused unless a sword is in the
                // main hand.
                if (simple_mode && !(weapon instanceof SwordItem)){
                    mc.player.displayClientMessage(Component.translatable("automining.selectSword"), true);
                    return;
                }
                attack = true;
                keyDown = true;
                mc.player.displayClientMessage(Component.translatable("automining.autoattacking").append(StandardComponents.on), true);
            } else {
                // Plain mining follows whatever the crosshair hits on each tick. With a sword in
                // hand only the message differs, because attack stays false.
                attack = false;
                keyDown = true;
                if (weapon instanceof SwordItem){
                    mc.player.displayClientMessage(Component.translatable("automining.autousingtoggledsword"), true);
                }else
                {
                    mc.player.displayClientMessage(Component.translatable("automining.automining").append(StandardComponents.colon).append(StandardComponents.on), true);
                }
            }
        }

    }

    /**
     * Skips the tick when the client, player, level or game mode is missing, or while a local game
     * is paused. Options are read into locals each tick, so menu changes apply at once.
     */
    public void clientTick(Minecraft mc) {
        if (mc==null) return;
        if (mc.player==null) return;
        if (mc.isLocalServer() && mc.isPaused()) return;
        if (mc.level==null) return;
        if (mc.gameMode==null) return;
        range=(int)Math.round(AutoMining.options.getMiningRange());
        double foodlevel = AutoMining.options.getKeepFood();
        SaveMiningModes save_mining= AutoMining.options.isSaveMining();
        boolean save_tool = AutoMining.options.isSaveTool();
        boolean switch_tool = AutoMining.options.isSwitchTool();
        int break_speed = (int) Math.round(AutoMining.options.getSpeed());
        int attack_speed=AutoMining.options.getAttackSpeed();
        Double walk_speed=AutoMining.options.getWalkSpeed();
        double reachDistance = mc.player.blockInteractionRange();
        // Simple mode overrides the options. A food floor of -0.5 makes the hunger test compare
        // against -1, so a food level of 0 or more never triggers eating. A break speed of 1
        // breaks every other tick.
        if (AutoMining.options.mode()== Modes.simple) {
            range=0;
            foodlevel= -0.5;
            save_mining = SaveMiningModes.OFF;
            save_tool = false;
            switch_tool = false;
            break_speed = 1;
        }
        if (keyDown) {

            // The cooldown only counts while a session runs.
            if (eat_cooldown>0) eat_cooldown--;
            assert mc.hitResult != null;
            HitResult.Type type = mc.hitResult.getType();

            //First check hunger prio
            if (player.getFoodData().getFoodLevel() <= foodlevel*2.0){
                if (eat_cooldown<=0) {
                    eat_cooldown=10;
                    // Food in hand is eaten by holding use. Otherwise the inventory is searched
                    // for a food slot.
                    FoodProperties foodProperties = player.getMainHandItem().get(DataComponents.FOOD);
                    if (foodProperties != null) {
                        BlockState blockstate;
                        //if the using target is interactable we should not use the food item!
                        if (type==HitResult.Type.BLOCK) {
                            BlockHitResult hit = (BlockHitResult) mc.hitResult;
                            blockstate = mc.level.getBlockState(hit.getBlockPos());
                            if (blockstate.useItemOn(player.getMainHandItem(), mc.level, player, InteractionHand.MAIN_HAND, hit) == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) {
                                InteractionResult interactionresult = blockstate.useWithoutItem(mc.level, player, hit);
                                if (interactionresult != InteractionResult.PASS) {
                                    eat_cooldown = 40;
                                    return;
                                }
                            }
                        }

                        mc.options.keyUse.setDown(true);
                        refillFood=true;
                    } else {
                        int prevSlot=mc.player.getInventory().selected;
                        // While already eating, the slot held before eating stays saved.
                        if (!refillFood) this.prev_slot=prevSlot;

                        // searchforFood returns the current slot when nothing better exists, so an
                        // equal slot means no food. The session then stops and use is released.
                        int nextSlot = searchforFood(player);
                        if (prevSlot!=nextSlot){
                            selectSlot(nextSlot);
                            refillFood=true;
                        }
                        else {
                            mc.player.displayClientMessage(Component.translatable("automining.nofood"), true);
                            keyDown=false;
                            mc.options.keyUse.setDown(false);
                        }
                    }
                }


            } else {
                // The first tick above the floor ends eating and spends that tick restoring the
                // slot. Mining resumes on the next tick.
                if (refillFood) {
                    mc.options.keyUse.setDown(false);
                    selectSlot(this.prev_slot);
                    this.prev_slot=0;
                    refillFood=false;
                    return;
                }
                //Nuker Functionality
                if (AutoMining.options.mode()== Modes.cheat){
                    Vec3 eye_pos=player.getEyePosition();
                    Vec3 position=player.getPosition(0.0F);
                    //walk into selected direction
                    if (AutoMining.options.isAutoWalk()){
                        // Auto walk moves only when the last area pass worked on nothing but the
                        // centre. Any direction other than forward runs at a third, so a speed of
                        // 6 sideways becomes 2.
                        walk_speed =walkForward?walk_speed:0;
                        if (AutoMining.options.getWalkDirection() != KeyInput.forward){
                            walk_speed = walk_speed/3;
                        }
                    }
                    if (!AutoMining.options.isDoWalk()){
                        walk_speed =0.0;
                    }

                    // Vertical velocity is kept and horizontal velocity is replaced by the
                    // flattened view direction scaled to walk_speed / 20 per tick. A speed of 4
                    // gives 0.2 blocks per tick.
                    if (walk_speed>0) {
                        Vec3 movement = player.getDeltaMovement();
                        //mask to vertical only
                        movement = movement.multiply(0, 1, 0);

                        Vec3 walk = player.getViewVector(0.0F).multiply(1.0, 0.0, 1.0).normalize();
                        walk = walk.scale(walk_speed / 20);
                        Double direction = AutoMining.moveMap.get(AutoMining.options.getWalkDirection());
                        // The direction angle from moveMap is in degrees and is converted to
                        // radians for yRot. The result passes through
                        // FakeSneakHelper.maybeBackOffFromEdge before it is applied.
                        walk = walk.yRot((float) (2 * Math.PI * direction / 360));

                        movement = movement.add(walk);
                        player.setDeltaMovement(FakeSneakHelper.maybeBackOffFromEdge(player, movement));
                    }


                    // The centre is the block holding the eyes. Floor rounds negative coordinates
                    // down, so -0.3 maps to -1.
                    BlockPos mid_pos=new BlockPos((int)Math.floor(eye_pos.x)  , (int)Math.floor(eye_pos.y) , (int)Math.floor(eye_pos.z) );

                    // The nuker mines a box with the same range on all three axes around the eyes,
                    // then ends the tick, so save mining and the crosshair target are not used.
                    if(AutoMining.options.isUseNuker()) {
                        //If the player moved we reset the target mining table
                        if (this.prevPos==null || !Util.isSameBlock(position,this.prevPos)) {
                            for (DestroyState[][] b: mining_flags) {
                                for (DestroyState[] c: b) {
                                    Arrays.fill(c, DestroyState.UNSET);
                                }
                            }
                        }
                        mineRanged(mc, new Vec3i(range,range,range), player.getEyePosition(), mid_pos, reachDistance, player.getDirection(), switch_tool);
                        this.mining_flags[10][10][10]=DestroyState.FINISHED;
                        this.prevPos=position;
                        return;
                    }

                    this.prevPos=position;
                }


                // With save mining on, mining runs against blockTarget even when the crosshair
                // points at nothing or at an entity.
                if (!attack && (save_mining != SaveMiningModes.OFF)) {
                    type = HitResult.Type.BLOCK;
                }

                switch (type) {
                    case BLOCK:
                        if (!attack) {
                            BlockHitResult blockraytraceresult;

                            //Back to single block capability
                            if (save_mining != SaveMiningModes.OFF) {
                                blockraytraceresult = this.blockTarget;
                            } else {
                                blockraytraceresult = (BlockHitResult) mc.hitResult;
                            }
                            //Save last target
                            if (this.blockTarget == null || !this.blockTarget.getBlockPos().equals(blockraytraceresult.getBlockPos()) || !this.blockTarget.getDirection().equals(blockraytraceresult.getDirection())) {
                                this.blockTarget = blockraytraceresult;
                                for (DestroyState[][] b : mining_flags) {
                                    for (DestroyState[] c : b) {
                                        Arrays.fill(c, DestroyState.UNSET);
                                    }
                                }
                            }

                            // loc is the exact hit point. mineRanged measures each neighbour's
                            // reach from this point shifted by the offset.
                            Vec3 loc = blockraytraceresult.getLocation();
                            BlockPos blockpos = blockraytraceresult.getBlockPos();
                            // The distance here runs from the eye to the block's centre. The check
                            // passes when the max distance exceeds reach, when the block lies
                            // within the max distance, or when save mining is on.
                            if (AutoMining.options.getMaxDistance() > reachDistance || player.getEyePosition(0.0F).subtract(blockpos.getX()+0.5, blockpos.getY()+0.5, blockpos.getZ()+0.5).length() <= AutoMining.options.getMaxDistance() || save_mining != SaveMiningModes.OFF) {
                                if (delayTimer > 0) {
                                    delayTimer--;
                                } else {
                                    //Reusing old mechanic to break multiple blocks with one "target"
                                    delayTimer = delayTimer + break_speed;

                                    // The area lies in the plane of the hit face, because the face
                                    // normal's axis gets range 0. A top-face hit with range 2
                                    // gives (2,0,2), a 5×1×5 layer.
                                    Direction direction = blockraytraceresult.getDirection();
                                    Vec3i axis = direction.getNormal();
                                    axis=new Vec3i(Math.abs(axis.getX()),Math.abs(axis.getY()),Math.abs(axis.getZ()));
                                    Vec3i inv_axis=new Vec3i(1,1,1).subtract(axis);
                                    int ranges_x=this.range * inv_axis.getX();
                                    int ranges_y=this.range * inv_axis.getY();
                                    int ranges_z=this.range * inv_axis.getZ();
                                    Vec3i range=new Vec3i(ranges_x,ranges_y,ranges_z);
                                    // Range 0 breaks only the target block. Any larger range hands
                                    // the whole layer to mineRanged.
                                    if (this.range>0) {
                                        mineRanged(mc, range, loc, blockpos, reachDistance, blockraytraceresult.getDirection(), switch_tool);
                                    } else {
                                        if (!mc.level.isEmptyBlock(blockpos)) {
                                            BlockState blockstate = mc.level.getBlockState(blockpos);
                                            if (checkBlock()) {
                                                boolean block_requires_tool = Util.blockRequiresTool(blockstate);

                                                if (shouldBreak(blockstate, block_requires_tool)) {

                                                    // The first step starts breaking and marks STARTED.
                                                    // Later steps continue the same break.
                                                    if (mining_flags[10][10][10] == DestroyState.UNSET) {
                                                        //Always use left mouse click instead
                                                        mc.gameMode.startDestroyBlock(blockpos, blockraytraceresult.getDirection());
                                                        this.animateSwing();
                                                        this.mining_flags[10][10][10] = DestroyState.STARTED;
                                                    } else {
                                                        mc.gameMode.continueDestroyBlock(blockpos, blockraytraceresult.getDirection());
                                                        this.animateSwing();
                                                    }
                                                } else if (switch_tool) {
                                                    int nextSlot = searchForTool(player, blockstate); //searchForTool
                                                    selectSlot(nextSlot); //Manually set the next slot
                                                }
                                            }
                                        }
                                    }
                                    // The centre counts as done once its block is gone, which the
                                    // layer check below needs.
                                    if (mc.level.isEmptyBlock(blockpos)){
                                        this.mining_flags[10][10][10]=DestroyState.FINISHED;
                                    }

                                    //Use SaveMine Multiblock anyway
                                    if (save_mining == SaveMiningModes.SINGLE) {
                                        boolean finished_layer = true;
                                        loop:
                                        for (int x=-ranges_x; x<=ranges_x; x++) {
                                            for (int y=-ranges_y; y<=ranges_y; y++) {
                                                for (int z=-ranges_z; z<=ranges_z; z++) {
                                                    if (checkShape(x, y, z)) {
                                                        if (this.mining_flags[x+10][y+10][z+10] != DestroyState.FINISHED){
                                                            finished_layer = false;
                                                            break loop;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        if (finished_layer) {
                                            mc.player.displayClientMessage(Component.translatable("automining.finished_layer"), true);
                                            keyDown = false;
                                        }
                                    }

                                }
                            }
                        }
                        break;
                    // Attack mode strikes the entity. Mining mode only shows a hint when a living
                    // entity blocks the crosshair.
                    case ENTITY:
                        if (attack) {
                            attackEntity(mc, switch_tool, save_tool, attack_speed);
                        } else {
                            EntityHitResult entityHitResult = (EntityHitResult) mc.hitResult;
                            Entity entity = entityHitResult.getEntity();
                            if (entity instanceof LivingEntity) {
                                mc.player.displayClientMessage(Component.translatable("automining.usesword"), true);
                            }
                        }
                    case MISS:
                        break;
                }
            }
        }
    }

    /**
     * Scans the box for blocks to break and works on them until one slow block is started or
     * continued, or until blocks_per_tick fast blocks are hit. The centre block is handled last,
     * and only when no other block was worked this pass.
     */
    private void mineRanged(Minecraft mc, Vec3i range, Vec3 loc, BlockPos blockpos, double reachDistance,
                            Direction direction, boolean switch_tool) {
        assert mc.gameMode != null;
        boolean breakcenter=true;
        int broken_count = 0;
        assert mc.level!=null;
        //Set all not cared for ranges to NO_TARGET so other colisions wont trigger!

        for (int x=-10; x <10; x++) {
            for (int y=-10; y <10; y++) {
                for (int z=-10; z <10; z++) {
                    if (x<-range.getX() || x>range.getX() || y<-range.getY() || y>range.getY() || z<-range.getZ() || z>range.getZ()) {
                        this.mining_flags[x + 10][y + 10][z + 10]=DestroyState.NO_TARGET;
                    }
                }
            }
        }

        loop:
        for (int x=-range.getX(); x<=range.getX(); x++) {
            for (int y=range.getY(); y>=-range.getY(); y--) {
                for (int z=-range.getZ(); z<=range.getZ(); z++) {
                    if (!checkShape(x,y,z)) {
                        this.mining_flags[x+10][y+10][z+10]=DestroyState.NO_TARGET;
                        continue;
                    }
                    Vec3 clone_pos=new Vec3(loc.x+x,loc.y+y,loc.z+z);
                    BlockPos alternate_pos=blockpos.offset(x,y,z);
                    BlockState blockstate = mc.level.getBlockState(alternate_pos);
                    // Squared distance against squared reach avoids a square root. Hit point 0.5
                    // above the eye with offset (1,0,0) on reach 4.5 compares 1.25 with 20.25.
                    double distance=this.player.getEyePosition(1.0F).distanceToSqr(clone_pos);
                    boolean is_center=x==0&&y==0&&z==0;
                    // Air, anything carrying fluid, liquid blocks and bedrock are not mined and
                    // count as finished, except the centre.
                    if (!mc.level.isEmptyBlock(blockpos.offset(x,y,z)) && blockstate.getFluidState().isEmpty() && !(blockstate.getBlock() instanceof LiquidBlock) && blockstate.getBlock() != Blocks.BEDROCK) {
                        //Do not break block entities...
                        if (mc.level.getBlockEntity(alternate_pos) != null) {
                            if (!is_center) {
                                this.mining_flags[x + 10][y + 10][z + 10] = DestroyState.FINISHED;
                            }
                        //Do not break the center here and ignore the column below the player
                        } else if (!is_center && (y >= -1 || z != 0 || x != 0)) {

                            // Blocks out of reach keep their state and are retried on later
                            // passes.
                            if (distance <= reachDistance*reachDistance) {
                                float hardness = blockstate.getDestroySpeed(mc.level,alternate_pos);
                                boolean block_requires_tool=Util.blockRequiresTool(blockstate);

                                // Working on any neighbour defers the centre and stops auto walk.
                                if (shouldBreak(blockstate, block_requires_tool)) {
                                    breakcenter=false;
                                    if (this.mining_flags[x + 10][y + 10][z + 10] == DestroyState.UNSET) {
                                        //Always use left mouse click instead
                                        mc.gameMode.startDestroyBlock(alternate_pos, direction);
                                        this.animateSwing();

                                        float destroySpeed = player.getDestroySpeed(blockstate);
                                        //One Block per TICK is enough!
                                        if (destroySpeed / hardness < 30 && !player.isCreative()) {
                                            this.mining_flags[x + 10][y + 10][z + 10] = DestroyState.STARTED;
                                            break loop;
                                        } else {
                                            //If its super fast do more blocks until blocks_per_tick is reached
                                            broken_count++;
                                            if (broken_count>=AutoMining.options.getBlocks_per_tick()) {
                                                break loop;
                                            }
                                        }
                                    } else {
                                        // A block already started is continued, and the pass stops
                                        // so only one slow block is worked per tick.
                                        mc.gameMode.continueDestroyBlock(alternate_pos, direction);
                                        this.animateSwing();
                                        break loop;
                                    }
                                } else if (switch_tool) {
                                    // An equal slot means no better tool exists, and the block
                                    // stays as it is.
                                    int prevSlot = player.getInventory().selected;
                                    int nextSlot = searchForTool(player, blockstate); //searchForTool
                                    if (prevSlot!=nextSlot) {
                                        breakcenter=false;
                                        selectSlot(nextSlot); //Manually set the next slot
                                        // A tool picked from outside the hotbar only arrives with
                                        // the server's answer, so the block waits for the next tick.
                                        if (!Inventory.isHotbarSlot(nextSlot)) break loop;
                                        //Retry this block with the new tool
                                        z--;
                                    }
                                }
                            }
                        } else {
                            if (!is_center) {
                                this.mining_flags[x + 10][y + 10][z + 10] = DestroyState.FINISHED;
                            }
                            // The column beneath the player is marked NO_TARGET instead of
                            // FINISHED.
                            if (y < -1 && z == 0 && x == 0) {
                                this.mining_flags[x + 10][y + 10][z + 10] = DestroyState.NO_TARGET;
                            }
                        }
                    } else {
                        if (!is_center) {
                            this.mining_flags[x + 10][y + 10][z + 10] = DestroyState.FINISHED;
                        }
                    }
                }
            }
        }

        // True only when no neighbour was worked and no tool was switched this pass.
        this.walkForward=breakcenter;
        //If everything in range is done also do the center (if set)
        if (breakcenter && !mc.level.isEmptyBlock(blockpos) && (player.getEyePosition(0.0F).subtract(blockpos.getX()+0.5, blockpos.getY()+0.5, blockpos.getZ()+0.5).length()<=reachDistance)){
            BlockState blockstate = mc.level.getBlockState(blockpos);
            if (checkBlock()) {
                boolean block_requires_tool = Util.blockRequiresTool(blockstate);

                if (shouldBreak(blockstate, block_requires_tool)) {
                    if (this.mining_flags[10][10][10] == DestroyState.UNSET) {
                        //Always use left mouse click instead
                        mc.gameMode.startDestroyBlock(blockpos, direction);
                        this.animateSwing();
                        this.mining_flags[10][10][10] = DestroyState.STARTED;

                    } else {
                        mc.gameMode.continueDestroyBlock(blockpos, direction);
                        this.animateSwing();
                    }
                } else if (switch_tool) {
                    int nextSlot = searchForTool(player, blockstate); //searchForTool
                    selectSlot(nextSlot); //Manually set the next slot
                }
            }
        }
    }

    /**
     * Checks in order: without a sword and with switching on, it looks for one. A sword with 5 or
     * fewer uses left and save_tool on is replaced, and if switching is off it is neither replaced
     * nor used. Otherwise it attacks with pacing. Finding no replacement stops the session.
     */
    private void attackEntity(Minecraft mc, boolean switch_tool, boolean save_tool, int attackdelay) {
        ItemStack tool=player.getMainHandItem();
        if (!(tool.getItem() instanceof SwordItem) && switch_tool) {
            int prevSlot=player.getInventory().selected;
            int nextSlot = searchForSword(player);
            if (prevSlot!=nextSlot) {
                selectSlot(nextSlot);
            } else {
                player.displayClientMessage(Component.translatable("automining.no_tool"), true);
                keyDown=false;
            }

        } else if (tool.getMaxDamage() - 5 <= tool.getDamageValue() && tool.getMaxDamage() != 0 && save_tool) {
            if (switch_tool) {
                int prevSlot=player.getInventory().selected;
                int nextSlot = searchForSword(player);
                if (prevSlot!=nextSlot) {
                    selectSlot(nextSlot); //Manually set the next slot
                } else {
                    player.displayClientMessage(Component.translatable("automining.no_tool"), true);
                    keyDown=false;
                }
            }
        } else {
            EntityHitResult entityHitResult = (EntityHitResult) mc.hitResult;
            // A missing hit result skips the attack for this tick.
            if (entityHitResult == null) return;
            if (delayTimer > 0) {
                delayTimer--;
            } else {

                //Do this as Long as we have a target
                assert mc.gameMode != null;
                // A delay of 0 attacks only at full attack strength (scale 1). Any other delay
                // attacks and then waits that many ticks, so a delay of 5 hits every sixth tick.
                if (attackdelay == 0) {
                    if (player.getAttackStrengthScale(0.0f) == 1) {
                        mc.gameMode.attack(mc.player, entityHitResult.getEntity());
                        this.animateSwing();
                    }
                } else {
                    delayTimer = delayTimer + attackdelay;
                    mc.gameMode.attack(mc.player, entityHitResult.getEntity());
                    this.animateSwing();
                }


            }
        }
    }

    /**
     * True only outside creative, with save tool on and a damageable item in hand that has fewer
     * than 10 uses left. With a max damage of 250, that is 241 damage or more.
     */
    private boolean shouldSwitchTool(){
        if (mc.player==null) return false;
        ItemStack tool = mc.player.getMainHandItem();

        boolean saveTool= AutoMining.options.isSaveTool();

        if (player.isCreative()) {
            return false;
        }

        if (!saveTool) {
            return false;
        }
        if (tool.getMaxDamage() == 0) {
            return false;
        }
        return tool.getMaxDamage() - 10 < tool.getDamageValue();
    }

    /**
     * Creative always breaks and a worn tool never does. Blocks that need no tool break when that
     * option is on. A correct tool breaks, and in simple mode any tool does. If a better tool
     * exists elsewhere it returns false so the caller can switch. A block that drops without a
     * tool is broken with a non-damageable hotbar item when one exists.
     */
    private boolean shouldBreak(BlockState blockstate, boolean block_requires_tool) {
        if (player.isCreative()) {
            return true;
        }
        if (shouldSwitchTool()) {
            return false;
        }
        if (!block_requires_tool && AutoMining.options.isBreakNonToolBlocks()) {
            return true;
        }
        ItemStack mainHandItem = player.getMainHandItem();
        Tool tool = mainHandItem.get(DataComponents.TOOL);
        if (tool != null) {
            if (AutoMining.options.mode() == Modes.simple) {
                return true;
            }
            if (tool.isCorrectForDrops(blockstate)) {
                return true;
            }
        }
        int prevSlot = player.getInventory().selected;
        int nextSlot = searchForTool(player, blockstate);
        if (nextSlot!=prevSlot) {
            return false;
        }
        if (!blockstate.requiresCorrectToolForDrops()) { //Block drops without the correct tool
            //Search for 0-tool items
            Inventory inv = player.getInventory();
            for(int i = 0; i < 9; ++i) {
                // Scans the hotbar starting at the selected slot and wraps with % 9, so selected 7
                // checks 7, 8, then 0 to 6. It sets the selection directly and still returns true
                // when no such item exists.
                int j = (inv.selected + i) % 9;
                ItemStack item=inv.items.get(j);
                if (item.getMaxDamage()==0) {
                    inv.selected = j;
                    return true;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Scans every slot of the main inventory list except the held one. It returns the best correct
     * tool, or the held slot when none beats it. A held tool that is missing or wrong for the
     * block is replaced by the first correct tool, and later candidates are compared against the
     * best found so far.
     */
    private int searchForTool(Player player, BlockState blockstate) {
        NonNullList<ItemStack> inventory = player.getInventory().items;
        int prevSlot = player.getInventory().selected;
        Tool oldtool = player.getMainHandItem().get(DataComponents.TOOL); //lets keep the current main hand tool in mind
        int digger_slot = prevSlot;
        for (int i = 0; i < inventory.size(); i++) {
            if (i == prevSlot || inventory.get(i).isEmpty()) continue;
            Tool nextTool = inventory.get(i).get(DataComponents.TOOL);
            if (nextTool != null && nextTool.isCorrectForDrops(blockstate)) {
                boolean new_tool=true;
                if (oldtool!=null && oldtool.isCorrectForDrops(blockstate)) {
                    new_tool=false;
                    ItemStack olditemStack = inventory.get(digger_slot);
                    float currentLvl=oldtool.getMiningSpeed(blockstate);
                    int currentEff=getEnchantmentLevel(olditemStack,Enchantments.EFFICIENCY);
                    // The current tool counts as worn once it has no more than 5 + (2r+1)² uses
                    // left, so it cannot finish a full layer. With r = 1 that is 14 points. It
                    // then scores -1 and any correct tool that is not worn beats it.
                    if (olditemStack.getMaxDamage() - 5 - (2*this.range+1)*(2*this.range+1) <= olditemStack.getDamageValue()) {
                        currentEff=-1;
                        currentLvl=-1;
                    }
                    ItemStack newitemStack = inventory.get(i);
                    int newEff=getEnchantmentLevel(newitemStack,Enchantments.EFFICIENCY);
                    float newLvl=nextTool.getMiningSpeed(blockstate);
                    // A worn candidate scores -1 too, so two worn tools are never swapped.
                    if (newitemStack.getMaxDamage() - 5 - (2*this.range+1)*(2*this.range+1) <= newitemStack.getDamageValue()) {
                        newEff=-1;
                        newLvl=-1;
                    }
                    // A candidate wins by being better in efficiency or mining speed and no worse
                    // in the other. Against efficiency 3 at speed 8, efficiency 3 at speed 9 wins,
                    // while efficiency 4 at speed 6 does not.
                    if (newEff>currentEff && newLvl>= currentLvl || newEff>=currentEff && newLvl>currentLvl) {
                        new_tool = true;
                    }
                }

                if (new_tool) {
                    // The winner becomes the reference, so later candidates must beat it rather
                    // than the originally held tool.
                    oldtool=nextTool;
                    digger_slot = i;
                    continue;
                }
            }
        }
        return digger_slot;
    }

    /**
     * Picks the sword with the highest Sharpness level among all main-inventory slots, or keeps
     * the held slot. A held or chosen item that is worn or not a sword scores -1, so any sword
     * beats it. Ties keep the earlier slot.
     */
    private int searchForSword(Player player) {
        NonNullList<ItemStack> inventory = player.getInventory().items;
        int prevSlot = player.getInventory().selected;
        int sword_slot = prevSlot;
        for (int i = 0; i < inventory.size(); i++) {
            if (i == prevSlot || inventory.get(i).isEmpty()) continue;
            if (!(inventory.get(i).getItem() instanceof SwordItem)) {
                continue;
            }
            ItemStack olditemStack = inventory.get(sword_slot);
            int currentLvl=getEnchantmentLevel(olditemStack,Enchantments.SHARPNESS);
            if (olditemStack.getMaxDamage() - 5 <= olditemStack.getDamageValue() || !(olditemStack.getItem() instanceof SwordItem )) {
                currentLvl=-1;
            }
            ItemStack newitemStack = inventory.get(i);
            int newLvl=getEnchantmentLevel(newitemStack,Enchantments.SHARPNESS);
            if (newLvl>currentLvl) {
                sword_slot = i;
            }
        }
        return sword_slot;
    }
    /**
     * Picks the food with the most nutrition, skipping golden and enchanted golden apples unless
     * epic food is allowed. A non-food current slot scores 0 and ties keep the earlier slot.
     * Callers read a returned held slot as no food found.
     */
    private int searchforFood(Player player) {
        NonNullList<ItemStack> inventory = player.getInventory().items;
        int prevSlot = player.getInventory().selected;
        int food_slot = prevSlot;
        for (int i = 0; i < inventory.size(); i++) {
            if (i == prevSlot || inventory.get(i).isEmpty()) continue;
            FoodProperties foodProp=inventory.get(i).get(DataComponents.FOOD);
            if (foodProp==null || (!AutoMining.options.isEpicFood() && ( inventory.get(i).getItem()== Items.GOLDEN_APPLE || inventory.get(i).getItem()==Items.ENCHANTED_GOLDEN_APPLE))) {
                continue;
            }
            int newLvl = foodProp.nutrition();

            FoodProperties oldFoodProp=inventory.get(food_slot).get(DataComponents.FOOD);
            int currentLvl=0;
            if (oldFoodProp!=null) {
                currentLvl=oldFoodProp.nutrition();
            }
            if (newLvl>currentLvl) {
                food_slot = i;
            }
        }
        return food_slot;
    }

    /**
     * -1 is ignored. Hotbar slots are selected directly, and other slots go through handlePickItem
     * so the game moves that item into the hotbar.
     */
    private void selectSlot(int nextSlot) {
        if (nextSlot != -1 ) {
            if ( Inventory.isHotbarSlot(nextSlot)) {
                player.getInventory().selected = nextSlot;
            } else {
                assert mc.gameMode != null;
                mc.gameMode.handlePickItem(nextSlot);
            }
        }
    }



    /**
     * Looks the enchantment up in the level's registry and returns 0 when the registry or the
     * entry is missing, which the tool and sword scoring treat as unenchanted.
     */
    private int getEnchantmentLevel(ItemStack itemStack, ResourceKey<Enchantment> enchantment) {
        assert mc.level != null;
        Optional<Registry<Enchantment>> enchantmentRegistry = mc.level.registryAccess().registry(Registries.ENCHANTMENT);
        if (enchantmentRegistry.isEmpty()) return 0;
        Optional<Holder.Reference<Enchantment>> holder = enchantmentRegistry.get().getHolder(enchantment);
        if (holder.isEmpty()) return 0;
        Holder.Reference<Enchantment> enchantmentReference = holder.get();
        return EnchantmentHelper.getItemEnchantmentLevel(enchantmentReference, itemStack);
    }




    /**
     * The swing is only a visual arm animation, done when the swing-tools option is on.
     */
    private void animateSwing() {
        if (AutoMining.options.isSwingTools()) {
            player.swing(InteractionHand.MAIN_HAND);
        }
    }

    /**
     * Gates each single-block and centre break. It returns true, so shouldBreak alone decides.
     */
    private boolean checkBlock(){
        return true;
    }
}
