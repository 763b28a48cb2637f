package com.pelvivo;

import net.minecraft.world.item.Item;

/**
 * Column order must match the constructor: width, height, speed, accel, turn, seat, burn, idle,
 * cabin. Turn comes before seat even though it is a float.
 */
public enum VehicleKind {
    //              id               larg  alt   vel   acel  vira assento queima idle  cabina
    SPORT          ("carro_esportivo", 1.5F, 1.0F, 1.1, 0.040, 3.5F, -0.35, 0.080, 0.000, true),
    PICKUP         ("picape",          1.7F, 1.3F, 0.7, 0.025, 2.6F, -0.15, 0.060, 0.000, true),
    BOAT           ("barco_motor",     1.6F, 0.8F, 0.8, 0.030, 3.0F, -0.20, 0.060, 0.000, true),
    PLANE          ("aviao",           2.0F, 1.2F, 1.3, 0.020, 2.2F, -0.15, 0.050, 0.005, true),
    MOTO           ("moto",            0.8F, 1.0F, 1.2, 0.050, 4.2F,  0.50, 0.040, 0.000, false),
    SUBMARINE      ("submarino",       1.6F, 1.2F, 0.5, 0.020, 2.5F, -0.20, 0.070, 0.000, true),
    TRUCK          ("caminhao",        2.0F, 2.0F, 0.55,0.020, 2.0F,  0.25, 0.100, 0.000, true),
    HELICOPTER     ("helicoptero",     2.0F, 1.5F, 0.7, 0.025, 3.0F, -0.10, 0.030, 0.020, true),
    TRANSFORMER    ("transformer",     1.6F, 1.0F, 1.0, 0.040, 3.5F, -0.35, 0.080, 0.000, true),
    SUPERCAR       ("supercarro",      1.6F, 0.9F, 1.5, 0.050, 3.0F, -0.40, 0.120, 0.000, true),
    CLASSIC_TRUCK  ("caminhao_classico",2.2F, 2.4F, 0.6, 0.015, 1.6F, 0.50, 0.140, 0.000, true),
    TANK_T         ("tanque_transformer",2.4F,1.3F, 0.45,0.020, 2.2F, 0.10, 0.120, 0.000, true),
    JET_T          ("jato_transformer",2.0F, 1.0F, 2.0, 0.030, 2.6F,-0.15, 0.070, 0.005, true);

    public final String id;
    public final float width, height;
    /**
     * Multiply by 72 for km/h. SPORT 1.1 gives 79.2 km/h; JET_T 2.0 gives 144 km/h.
     */
    public final double maxSpeed;   // blocos/tick
    public final double accel;      // aceleracao por tick
    public final double seatHeight; // altura do assento
    public final double burnPerBlock; // consumo por bloco percorrido
    public final double idleBurn;   // consumo com o motor ligado parado
    public final float turn;        // velocidade de viragem
    public final boolean hidesRider; // piloto invisivel dentro da cabine

    VehicleKind(String id, float w, float h, double maxSpeed, double accel, float turn,
                double seat, double burnPerBlock, double idleBurn, boolean hidesRider) {
        this.id = id; this.width = w; this.height = h; this.maxSpeed = maxSpeed;
        this.accel = accel; this.turn = turn; this.seatHeight = seat;
        this.burnPerBlock = burnPerBlock; this.idleBurn = idleBurn; this.hidesRider = hidesRider;
    }

    /** So os transformers (carro, tanque e jato) transformam. */
    public boolean canTransform() {
        // Only these three return true. The robot speed, transform packet and mode hint all depend
        // on this check.
        return this == TRANSFORMER || this == TANK_T || this == JET_T;
    }

    /** Tanque: roda no lugar. */
    public boolean pivotTurn() { return this == TANK_T; }

    /** Velocidade em modo robo, em blocos/tick. */
    public double robotSpeed() {
        // Every kind that is neither TANK_T nor JET_T gets 0.28, including kinds that cannot
        // transform.
        return this == TANK_T ? 0.22 : this == JET_T ? 0.30 : 0.28;
    }

    /** Tamanhos de bagageiro disponiveis para este veiculo. */
    public int[] storage() {
        // A new array is returned on every call and is never empty. MOTO has a single size.
        if (this == MOTO) return new int[]{5};
        if (this == BOAT || this == SUBMARINE) return new int[]{3, 9, 18};
        return new int[]{9, 18};
    }

    /** Moto e barco: dois lugares em fila. */
    public boolean tandem() { return this == MOTO || this == BOAT; }
    /** Carrocerias abertas com plataforma de carga. */
    public boolean hasCargo() { return this == PICKUP || this == TRUCK; }
    /**
     * BOAT, PLANE, SUBMARINE, HELICOPTER and JET_T are excluded. A new constant belongs to no
     * category until it is added to one of these checks.
     */
    public boolean isLand() {
        return this == SPORT || this == PICKUP || this == MOTO || this == TRUCK
                || this == TRANSFORMER || this == SUPERCAR || this == CLASSIC_TRUCK
                || this == TANK_T;
    }
    public boolean isBoat() { return this == BOAT; }
    public boolean isPlane() { return this == PLANE || this == JET_T; }
    public boolean isHeli() { return this == HELICOPTER; }
    public boolean isSub() { return this == SUBMARINE; }

    public Item item() { return VeiculosMod.ITEMS_BY_KIND.get(this).get(); }
}
