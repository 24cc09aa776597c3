/*
 * Value object pairing a surface config type code with a size code, both ints in which 0 means
 * absent. Equality holds against any SurfaceConfigBase with matching codes, and the hash mixes the
 * ordinals of the two codes.
 */
package app.camera.option;

import enums.EnumHelper;

/**
 * Defines a config used for a surface.
 */
public final class SurfaceConfig extends SurfaceConfigBase {
    public final int configType;
    public final int configSize;

    public SurfaceConfig(int configType, int configSize) {
        // Zero is rejected as a null value, so a constructed instance never holds 0 in either
        // field.
        if (configType == 0) {
            throw new NullPointerException("Null configType");
        }
        this.configType = configType;
        if (configSize == 0) {
            throw new NullPointerException("Null configSize");
        }
        this.configSize = configSize;
    }

    @Override
    public int getConfigSize() {
        return configSize;
    }

    @Override
    public int getConfigType() {
        return configType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the base type's getters, so an instance of another SurfaceConfigBase
        // subclass with the same codes counts as equal.
        if (o instanceof SurfaceConfigBase) {
            SurfaceConfigBase other = (SurfaceConfigBase) o;
            return EnumHelper.equal(configType, other.getConfigType())
                    && EnumHelper.equal(configSize, other.getConfigSize());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (EnumHelper.ordinal(configType) ^ 0xf4243) * 1000003 ^ EnumHelper.ordinal(configSize);
    }

    @Override
    public String toString() {
        return "SurfaceConfig{configType=" + ConfigTypes.toName(configType) + ", configSize="
                + ConfigSizes.toName(configSize) + "}";
    }
}
