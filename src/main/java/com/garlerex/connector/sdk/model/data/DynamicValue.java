package com.garlerex.connector.sdk.model.data;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One stored value of a daily type. Exactly one typed slot is meant to be used, chosen by the
 * value type.
 */
public interface DynamicValue {

    void setUserId(@NotNull String setUserId);

    @NotNull
    String getUserId();

    /**
     * A raw int here, unlike the ValueType used by Dynamic, so a setter can write any int.
     */
    void setValueType(int v);

    int getValueType();

    void setType(int newValue);

    int getType();

    /**
     * Every typed slot is nullable, so an empty slot reads as null, not as zero or false.
     */
    void setStringValue(@Nullable String stringValue);

    @Nullable
    String getStringValue();

    void setBooleanValue(@Nullable Boolean newValue);

    @Nullable
    Boolean getBooleanValue();

    void setDateValue(@Nullable Date newValue);

    @Nullable
    Date getDateValue();

    void setDoubleValue(@Nullable Double newValue);

    @Nullable
    Double getDoubleValue();

    void setLongValue(@Nullable Long newValue);

    @Nullable
    Long getLongValue();

    void setDataSourceType(int newValue);

    int getDataSourceType();
}
