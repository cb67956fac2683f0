/*
 * Converts colours to and from colour-appearance values kept in six float slots. fromArgb sends an
 * ARGB int through linearised channels, an RGB-to-XYZ product, a product to cone-like responses,
 * discounting and a compressive adaptation under ViewingEnvironment.STANDARD, then derives hue,
 * chroma, lightness and the uniform J*, a*, b*. fromJch derives only J*, a* and b* from a hue,
 * chroma and lightness it is given. toArgb runs the chain backwards from hue, chroma and lightness
 * under an environment the caller passes in, and hands the resulting XYZ to
 * ColorLuminance.fromXyz. The factories fill the slots in the order hue, chroma, lightness, J*,
 * a*, b*.
 */
package app.widget.render;

import android.graphics.Color;
import appearance.ColorMatrices;
import appearance.ViewingEnvironment;
import colorutil.ColorLuminance;
import numeric.MathUtils;

// Kinds/members of RoundedShape that no file of the program constructs or calls, moved verbatim;
// left out of the build (README): the colour-appearance factories and toArgb (androidx
// colour-appearance internals) that reuse RoundedShape's six slots; the faces use its geometry.

public final class RoundedShapeUncalled {
    /**
     * toArgb reads centerX as hue in degrees, centerY as chroma and halfWidth as lightness; the
     * other three slots are not read in this class.
     */
    public final float centerX;
    public final float centerY;
    public final float halfWidth;
    public final float halfHeight;
    public final float shortSide;
    public final float cornerRadius;

    /**
     * Stores the six values as given, with no range checks.
     */
    public RoundedShapeUncalled(float centerX, float centerY, float halfWidth, float halfHeight, float
            shortSide, float cornerRadius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.halfWidth = halfWidth;
        this.halfHeight = halfHeight;
        this.shortSide = shortSide;
        this.cornerRadius = cornerRadius;
    }

    /**
     * Builds color appearance values (hue, chroma, lightness, ...) from an ARGB color.
     */
    public static RoundedShape fromArgb(int argb) {
        ViewingEnvironment env = ViewingEnvironment.STANDARD;
        float red = ColorMatrices.linearize(Color.red(argb));
        float green = ColorMatrices.linearize(Color.green(argb));
        float blue = ColorMatrices.linearize(Color.blue(argb));
        float[][] rgbToXyz = ColorMatrices.RGB_TO_XYZ;
        float[] xRow = rgbToXyz[0];
        // Each of x, y and z is one row of RGB_TO_XYZ dotted with the linear channels, built up
        // one term at a time.
        float xRed = xRow[0] * red;
        float xRedGreen = xRow[1] * green + xRed;
        float x = xRow[2] * blue + xRedGreen;
        float[] yRow = rgbToXyz[1];
        float yRed = yRow[0] * red;
        float yRedGreen = yRow[1] * green + yRed;
        float y = yRow[2] * blue + yRedGreen;
        float[] zRow = rgbToXyz[2];
        float zRed = red * zRow[0];
        float zRedGreen = green * zRow[1] + zRed;
        float z = blue * zRow[2] + zRedGreen;
        float[][] xyzToResponse = ColorMatrices.XYZ_TO_RESPONSE;
        float[] rRow = xyzToResponse[0];
        float rX = rRow[0] * x;
        float rXY = rRow[1] * y + rX;
        float rResponse = rRow[2] * z + rXY;
        float[] gRow = xyzToResponse[1];
        float gX = gRow[0] * x;
        float gXY = gRow[1] * y + gX;
        float gResponse = gRow[2] * z + gXY;
        float[] bRow = xyzToResponse[2];
        float bX = x * bRow[0];
        float bXY = y * bRow[1] + bX;
        float bResponse = z * bRow[2] + bXY;
        // Each cone response is scaled by its own discount factor from the environment before
        // compression.
        float[] discount = env.discountFactors;
        float rDiscounted = discount[0] * rResponse;
        float gDiscounted = discount[1] * gResponse;
        float bDiscounted = discount[2] * bResponse;
        float rAbs = Math.abs(rDiscounted);
        float adaptation = env.luminanceAdaptation;
        float rCompressed = (float) Math.pow(rAbs * adaptation / 100.0, 0.42);
        float gCompressed = (float) Math.pow(Math.abs(gDiscounted) * adaptation / 100.0, 0.42);
        float bCompressed = (float) Math.pow(Math.abs(bDiscounted) * adaptation / 100.0, 0.42);
        // Compression keeps the sign and bounds the magnitude below 400: a compressed value of
        // 27.13 maps to 400*27.13/54.26 = 200.
        float rAdapted = Math.signum(rDiscounted) * 400.0F * rCompressed / (rCompressed + 27.13F);
        float gAdapted = Math.signum(gDiscounted) * 400.0F * gCompressed / (gCompressed + 27.13F);
        float bAdapted = Math.signum(bDiscounted) * 400.0F * bCompressed / (bCompressed + 27.13F);
        double bAdaptedWide = bAdapted;
        // Opponent axes: redGreen = (11R - 12G + B)/11 and yellowBlue = (R + G - 2B)/9; sum and
        // achromatic feed the chroma step and the lightness step below.
        float redGreen = (float) (gAdapted * -12.0 + rAdapted * 11.0 + bAdaptedWide) / 11.0F;
        float yellowBlue = (float) (rAdapted + gAdapted - bAdaptedWide * 2.0) / 9.0F;
        float gScaled = gAdapted * 20.0F;
        float sum = (21.0F * bAdapted + (rAdapted * 20.0F + gScaled)) / 20.0F;
        float achromatic = (rAdapted * 40.0F + gScaled + bAdapted) / 20.0F;
        // atan2 gives -180..180 degrees, so a negative angle is wrapped into 0..360: -30 becomes
        // 330.
        float degrees = (float) Math.atan2(yellowBlue, redGreen) * 180.0F / 3.1415927F;
        if (degrees < 0.0F) {
            degrees += 360.0F;
        } else if (degrees >= 360.0F) {
            degrees -= 360.0F;
        }
        float hueRadians = 3.1415927F * degrees / 180.0F;
        float achromaticResponse = achromatic * env.backgroundFactor;
        float white = env.achromaticWhite;
        float exponent = env.surroundExponent;
        // Lightness is 100 times the achromatic response over the environment's white, raised to
        // baseExponent times surroundExponent, so a response equal to that white gives 100.
        float lightness = (float) Math.pow(achromaticResponse / white, env.baseExponent * exponent) * 100.0F;
        Math.sqrt(lightness / 100.0F);
        float whitePlusFour = white + 4.0F;
        // Hues below 20.14 degrees are moved up by 360 only for this eccentricity term, which also
        // scales the opponent magnitude by the environment's surround and induction factors over
        // sum + 0.305.
        float t = (float) (Math.cos((degrees < 20.14 ? degrees + 360.0F : degrees) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25F * 3846.1538F * env.surroundFactor * env.chromaticInduction * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (sum + 0.305F);
        // Chroma is t^0.9 times a background term, then scaled by the square root of lightness
        // over 100.
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, env.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
        float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        float colorfulness = env.colorfulnessFactor * chroma;
        Math.sqrt(alpha * exponent / whitePlusFour);
        // The log compression of colorfulness uses 43.85965, which is 1/0.0228, so small
        // colorfulness values stay nearly unchanged.
        float scaledColorfulness = (float) Math.log(colorfulness * 0.0228F + 1.0F) * 43.85965F;
        double hueRadiansWide = hueRadians;
        // a* and b* are the scaled colorfulness laid out in polar form at the hue angle.
        float aStar = scaledColorfulness * (float) Math.cos(hueRadiansWide);
        float bStar = scaledColorfulness * (float) Math.sin(hueRadiansWide);
        // J* = 1.7J/(1 + 0.007J): J = 100 gives 100, J = 50 gives 85/1.35, about 62.96.
        return new RoundedShape(degrees, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
    }

    /**
     * Builds color appearance values from lightness, chroma and hue in degrees.
     */
    public static RoundedShape fromJch(float lightness, float chroma, float hue) {
        // Chroma and hue are kept as given; only J*, a* and b* are derived, along the same
        // formulas as fromArgb.
        ViewingEnvironment env = ViewingEnvironment.STANDARD;
        double lightnessRatio = lightness / 100.0;
        Math.sqrt(lightnessRatio);
        float whitePlusFour = env.achromaticWhite + 4.0F;
        float colorfulness = env.colorfulnessFactor * chroma;
        Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * env.surroundExponent / whitePlusFour);
        float scaledColorfulness = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965F;
        double hueRadians = 3.1415927F * hue / 180.0F;
        float aStar = scaledColorfulness * (float) Math.cos(hueRadians);
        float bStar = scaledColorfulness * (float) Math.sin(hueRadians);
        return new RoundedShape(hue, chroma, lightness, 1.7F * lightness / (0.007F * lightness + 1.0F), aStar, bStar);
    }

    /**
     * Converts these color appearance values back to an ARGB color under the given
     * viewing environment.
     */
    public int toArgb(ViewingEnvironment env) {
        float chroma = this.centerY;
        float lightness = this.halfWidth;
        double lightnessWide;
        float ratio;
        // Zero chroma or zero lightness sets the ratio to 0, which keeps a zero lightness out of
        // the square-root divisor.
        if (chroma != 0.0 && (lightnessWide = lightness) != 0.0) {
            ratio = chroma / (float) Math.sqrt(lightnessWide / 100.0);
        } else {
            ratio = 0.0F;
        }
        // Undoes the chroma step: the 1.1111 power is 1/0.9, the inverse of the 0.9 power in
        // fromArgb.
        float t = (float) Math.pow(ratio / Math.pow(1.64 - Math.pow(0.29, env.backgroundRatio), 0.73), 1.1111111111111112);
        double hueRadians = this.centerX * 3.1415927F / 180.0F;
        float eccentricity = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25F;
        // Undoes the lightness power, giving the achromatic response as a share of the
        // environment's white.
        float lightnessRoot = (float) Math.pow(lightness / 100.0, 1.0 / env.surroundExponent / env.baseExponent);
        float achromatic = env.achromaticWhite * lightnessRoot;
        float p1 = eccentricity * 3846.1538F * env.surroundFactor * env.chromaticInduction;
        float p2 = achromatic / env.backgroundFactor;
        float hueSin = (float) Math.sin(hueRadians);
        float hueCos = (float) Math.cos(hueRadians);
        // gamma turns t back into the opponent magnitude, which the hue's cosine and sine split
        // into redGreen and yellowBlue.
        float gamma = (0.305F + p2) * 23.0F * t / (t * 108.0F * hueSin + MathUtils.scaleAndOffset(t, 11.0F, hueCos, p1 * 23.0F));
        float redGreen = hueCos * gamma;
        float yellowBlue = gamma * hueSin;
        float p2Scaled = p2 * 460.0F;
        // Solves the three adapted responses back out of the two opponent axes and the achromatic
        // term, each over the shared divisor 1403.
        float rAdapted = (288.0F * yellowBlue + (451.0F * redGreen + p2Scaled)) / 1403.0F;
        float gAdapted = MathUtils.differenceOver(yellowBlue, 261.0F, p2Scaled - 891.0F * redGreen, 1403.0F);
        float bAdapted = MathUtils.differenceOver(yellowBlue, 6300.0F, p2Scaled - redGreen * 220.0F, 1403.0F);
        // Inverts the compression: |a|*27.13/(400 - |a|), clamped at zero, raised to 2.38095
        // (1/0.42), with the sign restored and scaled by 100 over the environment's luminance
        // adaptation.
        float rBase = (float) Math.max(0.0, Math.abs(rAdapted) * 27.13 / (400.0 - Math.abs(rAdapted)));
        float rSign = Math.signum(rAdapted);
        float adaptationScale = 100.0F / env.luminanceAdaptation;
        float rDiscounted = rSign * adaptationScale * (float) Math.pow(rBase, 2.380952380952381);
        float gBase = (float) Math.max(0.0, Math.abs(gAdapted) * 27.13 / (400.0 - Math.abs(gAdapted)));
        float gDiscounted = Math.signum(gAdapted) * adaptationScale * (float) Math.pow(gBase, 2.380952380952381);
        float bBase = (float) Math.max(0.0, Math.abs(bAdapted) * 27.13 / (400.0 - Math.abs(bAdapted)));
        float bDiscounted = Math.signum(bAdapted) * adaptationScale * (float) Math.pow(bBase, 2.380952380952381);
        float[] discount = env.discountFactors;
        // Dividing by the discount factors reverses their multiplication in fromArgb.
        float rResponse = rDiscounted / discount[0];
        float gResponse = gDiscounted / discount[1];
        float bResponse = bDiscounted / discount[2];
        float[][] responseToXyz = ColorMatrices.RESPONSE_TO_XYZ;
        float[] xRow = responseToXyz[0];
        float xR = xRow[0] * rResponse;
        float xRG = xRow[1] * gResponse + xR;
        float x = xRow[2] * bResponse + xRG;
        float[] yRow = responseToXyz[1];
        float yR = yRow[0] * rResponse;
        float yRG = yRow[1] * gResponse + yR;
        float y = yRow[2] * bResponse + yRG;
        float[] zRow = responseToXyz[2];
        float zR = rResponse * zRow[0];
        float zRG = gResponse * zRow[1] + zR;
        // The z term is finished inline and handed with x and y to ColorLuminance.fromXyz for the
        // ARGB result.
        return ColorLuminance.fromXyz(x, y, bResponse * zRow[2] + zRG);
    }

}
