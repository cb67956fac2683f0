/*
 * Creates empty metadata and data origin builders and writes fields onto metadata, nutrition and
 * sleep session builders. A data origin built from its builder can be set on a metadata builder,
 * and the built metadata can then be given to a record. Every method is a single call with no
 * shared state, so setters may run in any order before build.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Mass;

import java.util.ArrayList;

public abstract class NutritionMetadataBuilderSetters {
    /**
     * Each call returns a new, separate builder with nothing set.
     */
    public static DataOrigin.Builder newDataOriginBuilder() {
        return new DataOrigin.Builder();
    }

    public static Metadata.Builder newMetadataBuilder() {
        return new Metadata.Builder();
    }

    /**
     * Takes a finished DataOrigin, not its builder, so the origin must be built first.
     */
    public static void setDataOrigin(Metadata.Builder builder, DataOrigin dataOrigin) {
        builder.setDataOrigin(dataOrigin);
    }

    public static void setDevice(Metadata.Builder builder, Device device) {
        builder.setDevice(device);
    }

    public static void setId(Metadata.Builder builder, String id) {
        builder.setId(id);
    }

    public static void setEnergyFromFat(NutritionRecord.Builder builder, Energy energyFromFat) {
        builder.setEnergyFromFat(energyFromFat);
    }

    /**
     * The client record id is a separate field from the id written by setId; each has only its own
     * setter.
     */
    public static void setClientRecordId(Metadata.Builder builder, String clientRecordId) {
        builder.setClientRecordId(clientRecordId);
    }

    public static void setEnergy(NutritionRecord.Builder builder, Energy energy) {
        builder.setEnergy(energy);
    }

    public static void setDietaryFiber(NutritionRecord.Builder builder, Mass dietaryFiber) {
        builder.setDietaryFiber(dietaryFiber);
    }

    public static void setNotes(SleepSessionRecord.Builder builder, CharSequence notes) {
        builder.setNotes(notes);
    }

    /**
     * The list is raw, so the compiler checks no element type; it must hold only
     * SleepSessionRecord.Stage objects.
     */
    public static void setStages(SleepSessionRecord.Builder builder, ArrayList stages) {
        builder.setStages(stages);
    }

    public static void setTitle(SleepSessionRecord.Builder builder, CharSequence title) {
        builder.setTitle(title);
    }

    /**
     * Folate and folic acid are distinct fields with distinct setters; neither is derived from the
     * other.
     */
    public static void setFolate(NutritionRecord.Builder builder, Mass folate) {
        builder.setFolate(folate);
    }

    public static void setFolicAcid(NutritionRecord.Builder builder, Mass folicAcid) {
        builder.setFolicAcid(folicAcid);
    }

    public static void setIodine(NutritionRecord.Builder builder, Mass iodine) {
        builder.setIodine(iodine);
    }

    public static void setIron(NutritionRecord.Builder builder, Mass iron) {
        builder.setIron(iron);
    }

    public static void setMagnesium(NutritionRecord.Builder builder, Mass magnesium) {
        builder.setMagnesium(magnesium);
    }
}
