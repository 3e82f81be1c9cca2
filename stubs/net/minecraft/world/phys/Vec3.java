// Stand-in for the game's vector.
package net.minecraft.world.phys;

public class Vec3 {
    public final double f_82479_, f_82480_, f_82481_;

    public Vec3(double x, double y, double z) {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    public Vec3 m_82549_(Vec3 v) { return new Vec3(f_82479_ + v.f_82479_, f_82480_ + v.f_82480_, f_82481_ + v.f_82481_); }

    public Vec3 m_82490_(double k) { return new Vec3(f_82479_ * k, f_82480_ * k, f_82481_ * k); }

    public double m_82554_(Vec3 v) {
        double dx = f_82479_ - v.f_82479_, dy = f_82480_ - v.f_82480_, dz = f_82481_ - v.f_82481_;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
