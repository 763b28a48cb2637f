/*
 * Item bound to one VehicleKind. When used while the player's look ray hits a block, it spawns a
 * vehicle of that kind at the hit point on the server, carrying over the Fuel and Lock entries
 * from the stack's tag.
 */
package com.pelvivo;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class VehicleItem extends Item {
    private final VehicleKind kind;

    public VehicleItem(VehicleKind kind, Properties props) {
        super(props);
        this.kind = kind;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Fluid.ANY lets the ray stop on water, so boats and submarines can be placed on water
        // surfaces.
        BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.ANY);
        // On a miss nothing is spawned or consumed.
        if (hit.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(stack);

        // Only the side where f_46443_ is false creates the entity; the other side just returns
        // the result.
        if (!level.f_46443_) {
            VehicleEntity vehicle = new VehicleEntity(VeiculosMod.TYPES.get(kind).get(), level, kind);
            Vec3 pos = hit.m_82450_();
            // Raised 0.05 above the hit point.
            vehicle.m_6034_(pos.f_82479_, pos.f_82480_ + 0.05, pos.f_82481_);
            // Copies the player's m_146908_, the angle ClientForgeEvents reads as yaw, so the
            // vehicle faces the way the player looks.
            vehicle.m_146922_(player.m_146908_());
            // Each key is checked before reading, so a missing tag or key leaves the vehicle's own
            // default.
            if (stack.m_41783_() != null && stack.m_41783_().m_128441_("Fuel"))
                vehicle.setFuel(stack.m_41783_().m_128457_("Fuel"));
            if (stack.m_41783_() != null && stack.m_41783_().m_128403_("Lock"))
                vehicle.setLockId(stack.m_41783_().m_128342_("Lock"));
            level.m_7967_(vehicle);
            // One item is consumed unless f_35937_ is set on the player's m_150110_.
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }
}
