/*
 * Sets single nutrient fields on a nutrition record builder, one static method per field, with the
 * meal name as a String and every other value as a Mass. The methods share no state and can run in
 * any order before the builder is built.
 */
package healthconnect.bridge;

import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

public abstract class NutritionRecordSetters {
    /**
     * The meal name is a plain String, the only field in this class not given as a Mass.
     */
    public static void setMealName(NutritionRecord.Builder builder, String mealName) {
        builder.setMealName(mealName);
    }

    /**
     * Polyunsaturated fat is stored on its own; nothing here adds it into total or unsaturated
     * fat.
     */
    public static void setPolyunsaturatedFat(NutritionRecord.Builder builder, Mass polyunsaturatedFat) {
        builder.setPolyunsaturatedFat(polyunsaturatedFat);
    }

    public static void setPotassium(NutritionRecord.Builder builder, Mass potassium) {
        builder.setPotassium(potassium);
    }

    public static void setProtein(NutritionRecord.Builder builder, Mass protein) {
        builder.setProtein(protein);
    }

    public static void setRiboflavin(NutritionRecord.Builder builder, Mass riboflavin) {
        builder.setRiboflavin(riboflavin);
    }

    /**
     * Saturated, trans, mono- and polyunsaturated fat each have a separate setter, and none
     * derives another.
     */
    public static void setSaturatedFat(NutritionRecord.Builder builder, Mass saturatedFat) {
        builder.setSaturatedFat(saturatedFat);
    }

    public static void setSelenium(NutritionRecord.Builder builder, Mass selenium) {
        builder.setSelenium(selenium);
    }

    public static void setSodium(NutritionRecord.Builder builder, Mass sodium) {
        builder.setSodium(sodium);
    }

    /**
     * Sugar and total carbohydrate are independent fields, each written only by its own setter.
     */
    public static void setSugar(NutritionRecord.Builder builder, Mass sugar) {
        builder.setSugar(sugar);
    }

    public static void setThiamin(NutritionRecord.Builder builder, Mass thiamin) {
        builder.setThiamin(thiamin);
    }

    public static void setTotalCarbohydrate(NutritionRecord.Builder builder, Mass totalCarbohydrate) {
        builder.setTotalCarbohydrate(totalCarbohydrate);
    }

    /**
     * Total fat is taken as given, not summed from the fat parts set elsewhere in this class.
     */
    public static void setTotalFat(NutritionRecord.Builder builder, Mass totalFat) {
        builder.setTotalFat(totalFat);
    }

    public static void setTransFat(NutritionRecord.Builder builder, Mass transFat) {
        builder.setTransFat(transFat);
    }

    public static void setUnsaturatedFat(NutritionRecord.Builder builder, Mass unsaturatedFat) {
        builder.setUnsaturatedFat(unsaturatedFat);
    }

    /**
     * Vitamin setters, like the mineral ones, pass the Mass object through unchanged, with no unit
     * conversion here.
     */
    public static void setVitaminB12(NutritionRecord.Builder builder, Mass vitaminB12) {
        builder.setVitaminB12(vitaminB12);
    }

    public static void setVitaminC(NutritionRecord.Builder builder, Mass vitaminC) {
        builder.setVitaminC(vitaminC);
    }

    public static void setZinc(NutritionRecord.Builder builder, Mass zinc) {
        builder.setZinc(zinc);
    }

    public static void setMolybdenum(NutritionRecord.Builder builder, Mass molybdenum) {
        builder.setMolybdenum(molybdenum);
    }

    public static void setManganese(NutritionRecord.Builder builder, Mass manganese) {
        builder.setManganese(manganese);
    }

    public static void setBiotin(NutritionRecord.Builder builder, Mass biotin) {
        builder.setBiotin(biotin);
    }

    public static void setVitaminB6(NutritionRecord.Builder builder, Mass vitaminB6) {
        builder.setVitaminB6(vitaminB6);
    }

    /**
     * Sits apart from the other fat setters but writes a field of the same builder in the same
     * way.
     */
    public static void setMonounsaturatedFat(NutritionRecord.Builder builder, Mass monounsaturatedFat) {
        builder.setMonounsaturatedFat(monounsaturatedFat);
    }

    public static void setVitaminA(NutritionRecord.Builder builder, Mass vitaminA) {
        builder.setVitaminA(vitaminA);
    }

    public static void setVitaminD(NutritionRecord.Builder builder, Mass vitaminD) {
        builder.setVitaminD(vitaminD);
    }

    public static void setVitaminE(NutritionRecord.Builder builder, Mass vitaminE) {
        builder.setVitaminE(vitaminE);
    }

    public static void setVitaminK(NutritionRecord.Builder builder, Mass vitaminK) {
        builder.setVitaminK(vitaminK);
    }

    public static void setNiacin(NutritionRecord.Builder builder, Mass niacin) {
        builder.setNiacin(niacin);
    }

    public static void setPantothenicAcid(NutritionRecord.Builder builder, Mass pantothenicAcid) {
        builder.setPantothenicAcid(pantothenicAcid);
    }

    /**
     * Like every setter here it returns nothing, so calls cannot be chained through this class.
     */
    public static void setPhosphorus(NutritionRecord.Builder builder, Mass phosphorus) {
        builder.setPhosphorus(phosphorus);
    }
}
