/*
 * Builds procedural relief textures. renderTexture maps each texel of a mapWidth × mapHeight grid
 * into a rotated, scaled pattern space. It evaluates the chosen pattern there as a height, plus a
 * mask for two patterns, and passes the height field to computeShading for lighting and specular
 * arrays. The pattern helpers (hash, valueNoise, cellDistance, smoothstep, threadProfile) depend
 * only on their arguments, so equal settings give equal fields. Finished textures go into one
 * object-wide cache shared by every caller and touched only under synchronized(cache). Its key is
 * a copy of the settings with some fields zeroed, plus the map size and baseDim.
 */
package com.cyvinix.one4widgets.studio

import app.widget3.TypedLruMap
import java.util.Arrays
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

internal object ReliefGenerator {
    /**
     * Shared by all calls and threads; every read and write happens inside synchronized(cache),
     * and values are cast back to ReliefTexture on lookup.
     */
    private val cache = TypedLruMap(0.75f, 4, 3, true)

    /**
     * Base cell size in texels for each pattern at relief.scale 1 and a baseDim of 144;
     * computeScale scales it from there.
     */
    internal fun patternScale(pattern: StudioReliefPattern): Float =
        when (pattern) {
            StudioReliefPattern.DIMPLE -> 9f
            StudioReliefPattern.PERFORATED -> 8f
            StudioReliefPattern.BUBBLES -> 10f
            StudioReliefPattern.HONEYCOMB -> 11f
            StudioReliefPattern.LEATHER -> 4.5f
            StudioReliefPattern.KNURLED -> 6f
            StudioReliefPattern.HAMMERED -> 18f
            StudioReliefPattern.QUILTED -> 34f
            StudioReliefPattern.FABRIC -> 3.4f
            StudioReliefPattern.RIBBED -> 5f
            StudioReliefPattern.PUFFY -> 22f
            StudioReliefPattern.ENGRAVED -> 1.5f
            StudioReliefPattern.FROSTED -> 1.3f
        }

    /**
     * Returns the side of one pattern cell in texels: the scale clamped to 0.25–4, times the
     * pattern base, times baseDim/144, with a floor of 1. Example: DIMPLE at scale 1 and baseDim
     * 288 gives 9 × 2 = 18. At scale 0.25 and baseDim 16 the product is 0.25, so the floor gives
     * 1.
     */
    private fun computeScale(relief: StudioReliefSettings, baseDim: Int): Float {
        val base = patternScale(relief.pattern)
        val total = relief.scale.coerceIn(0.25f, 4f) * base * baseDim / 144f
        return total.coerceAtLeast(1f)
    }

    /**
     * Hermite ease between the edges. When edge0 > edge1 the result falls from 1 to 0 as x grows,
     * which the PERFORATED wall and hole-rim terms rely on. Equal edges become a hard step, so the
     * division never sees zero.
     */
    private fun smoothstep(edge0: Float, edge1: Float, x: Float): Float {
        if (edge0 == edge1) return if (x < edge0) 0f else 1f
        val t = ((x - edge0) / (edge1 - edge0)).coerceIn(0f, 1f)
        return t * t * (3f - 2f * t)
    }

    /**
     * Int multiplications wrap on overflow; the final ushr 8 keeps the top 24 bits, so the result
     * lies in [0, 1).
     */
    private fun hash(x: Int, y: Int, seed: Int): Float {
        var n = x * 668265261 xor (y * 374761393) xor (seed * 1540483477)
        n = (n xor (n ushr 15)) * 739982445
        n = (n xor (n ushr 12)) * 695872825
        n = n xor (n ushr 15)
        return (n ushr 8) / 16777216f
    }

    /**
     * Hashes the four lattice corners around (x, y) and blends them bilinearly with smoothstep
     * weights. The result equals the corner hash exactly at integer points and stays within the
     * range of the hashes.
     */
    private fun valueNoise(x: Float, y: Float, seed: Int): Float {
        val ix = floor(x).toInt()
        val iy = floor(y).toInt()
        val fx = x - ix
        val fy = y - iy
        val ux = smoothstep(0f, 1f, fx)
        val uy = smoothstep(0f, 1f, fy)
        val a = hash(ix, iy, seed)
        val b = hash(ix + 1, iy, seed)
        val c = hash(ix, iy + 1, seed)
        val d = hash(ix + 1, iy + 1, seed)
        // ab blends the bottom corners; the return blends from ab toward the top-edge blend of c
        // and d by uy.
        val ab = (b - a) * ux + a
        return ((d - c) * ux + c - ab) * uy + ab
    }

    /**
     * Distance from (x, y) to the nearest cell center, in cell units. On the square grid the
     * centers sit at half-integers, so (2.5, 7.5) gives 0 and a cell corner about 0.707.
     */
    private fun cellDistance(x: Float, y: Float, hex: Boolean): Float {
        if (!hex) {
            val dx = x - floor(x) - 0.5f
            val dy = y - floor(y) - 0.5f
            return sqrt(dx * dx + dy * dy)
        }
        // Hex centers form two rectangular lattices of 1 × √3 cells, the second shifted by half a
        // cell on both axes; the nearer of the two candidate centers is the hex-grid center.
        val rootThree = sqrt(3f)
        val dx1 = x - floor(x) - 0.5f
        val dy1 = (y / rootThree) - floor(y / rootThree) - 0.5f
        val dy1Scaled = dy1 * rootThree
        val x2 = x + 0.5f
        val y2 = (y / rootThree) + 0.5f
        val dx2 = x2 - floor(x2) - 0.5f
        val dy2 = (y2 - floor(y2) - 0.5f) * rootThree
        val d1 = dx1 * dx1 + dy1Scaled * dy1Scaled
        val d2 = dx2 * dx2 + dy2 * dy2
        return min(sqrt(d1), sqrt(d2))
    }

    /**
     * 1D squared distance transform: lower envelope of parabolas rooted at [values].
     * [parabolas] and [bounds] are scratch buffers.
     */
    internal fun distanceTransform(
        values: FloatArray,
        n: Int,
        out: FloatArray,
        parabolas: IntArray,
        bounds: FloatArray,
    ) {
        // Computes out[x] = min over p of (x − p)² + values[p]. parabolas[0..k] holds the indices
        // whose parabolas form the lower envelope so far, and bounds[k] is where parabola k starts
        // being lowest. n must be at least 1; parabolas needs n slots and bounds n + 1.
        parabolas[0] = 0
        bounds[0] = Float.NEGATIVE_INFINITY
        bounds[1] = Float.POSITIVE_INFINITY
        var k = 0
        var q = 1
        while (q < n) {
            var p = parabolas[k]
            val qf = q.toFloat()
            val qq = qf * qf
            var pf = p.toFloat()
            var num = values[q] + qq - (pf * pf + values[p])
            val twoQ = qf * 2f
            var s: Float
            while (true) {
                // s is where parabola q crosses parabola p: ((values[q] + q²) − (values[p] + p²))
                // / (2q − 2p). If s lies at or left of p's start, p is never lowest and is
                // dropped. bounds[0] of −∞ stops the loop at the first parabola.
                s = num / (twoQ - pf * 2f)
                if (!(s <= bounds[k])) break
                k--
                p = parabolas[k]
                pf = p.toFloat()
                num = values[q] + qq - (pf * pf + values[p])
            }
            // Example with values [0, 5, 0]: parabola 1 meets parabola 0 at 3. Parabola 2 meets 1
            // at −1 ≤ 3, so 1 is dropped; 2 then meets 0 at 1. The envelope is 0 up to 1, then 2.
            k++
            parabolas[k] = q
            bounds[k] = s
            bounds[k + 1] = Float.POSITIVE_INFINITY
            q++
        }
        // Walks x left to right, moving j past every boundary below x; the example gives out = [0,
        // 1, 0].
        var j = 0
        for (x in 0 until n) {
            while (bounds[j + 1] < x.toFloat()) j++
            val p = parabolas[j]
            val diff = (x - p).toFloat()
            out[x] = diff * diff + values[p]
        }
    }

    /** Cross-section of a woven thread: elliptical across it, modulated along its length. */
    private fun threadProfile(thickness: Float, acrossU: Float, c: Float): Float {
        // dU is the offset from the thread's center line. Within ±thickness the height follows the
        // half ellipse sqrt(1 − (dU/thickness)²); outside it is 0.
        val dU = acrossU - 0.5f
        val v = (dU / thickness).coerceIn(-1f, 1f)
        val ellipse = if (kotlin.math.abs(dU) < thickness) sqrt(1f - v * v) else 0f
        // With c in [0, 1) the sine is non-negative, so the factor along the thread runs from 0.55
        // to 1.0 and peaks mid-crossing. Example: thickness 0.4, acrossU 0.5 and c 0.5 give 1.0.
        val along = sin(c * 3.1415927f) * 0.45f + 0.55f
        return along * ellipse
    }

    /**
     * Blends each RGB channel linearly from base toward tint by amount, clamped to 0–1; base's
     * alpha byte is kept and tint's alpha is ignored. Example: opaque black toward white at 0.5
     * gives 127.5 per channel, which rounds to 128, so 0xFF808080.
     */
    internal fun blendColor(base: Int, amount: Float, tint: Int): Int {
        val t = amount.coerceIn(0f, 1f)
        if (t == 0f) return base
        val r = base.shr(16) and 0xFF
        val g = base.shr(8) and 0xFF
        val b = base and 0xFF
        val nr = r + ((tint.shr(16) and 0xFF) - r) * t
        val ng = g + ((tint.shr(8) and 0xFF) - g) * t
        val nb = b + ((tint and 0xFF) - b) * t
        return base and 0xFF000000.toInt() or
            (nr.roundToInt().coerceIn(0, 255) shl 16) or
            (ng.roundToInt().coerceIn(0, 255) shl 8) or
            nb.roundToInt().coerceIn(0, 255)
    }

    /**
     * Converts the height field into per-texel lighting (optionally self-shadowed) and a
     * specular map.
     */
    private fun computeShading(
        height: FloatArray,
        w: Int,
        h: Int,
        lightAngle: Float,
        scale: Float,
        withAo: Boolean,
        gamma: Float,
    ): ReliefShading {
        // The light has a horizontal part of length 0.643 at lightAngle degrees and a vertical
        // part of 1.766. The normalized vector feeds the specular term; the raw lx and ly feed the
        // diffuse term.
        val rad = Math.toRadians(lightAngle.toDouble())
        val cosL = cos(rad).toFloat()
        val sinL = sin(rad).toFloat()
        val lx = cosL * 0.643f
        val ly = 0.643f * sinL
        // 3.118756 = 1.766 * 1.766, the squared vertical component of the light vector.
        val lLen = sqrt(ly * ly + lx * lx + 3.118756f)
        val lnx = lx / lLen
        val lny = ly / lLen
        val lnz = 1.766f / lLen
        val exponent = gamma.toDouble()
        // Specular response of a flat surface; subtracted so flat areas stay unlit.
        val directional = Math.pow(lnz.toDouble(), exponent).toFloat()
        val light = FloatArray(height.size)
        val diffuse = FloatArray(height.size)
        // Self-shadowing: terrain rising toward the light darkens the texel.
        val aoDist = (0.12f * scale).coerceAtLeast(0.75f)
        val aoSlope = 0.55f
        val aoRangeInv = 1f / (0.08f * scale).coerceAtLeast(0.5f)

        for (y in 0 until h) {
            // Neighbours are clamped at the borders, so edge texels use one-sided differences.
            // coerceAtLeast(1) keeps a one-texel-wide map from dividing by zero; its slope comes
            // out 0.
            val ym = if (y > 0) y - 1 else y
            val yp = if (y < h - 1) y + 1 else y
            val dyRange = (yp - ym).coerceAtLeast(1)
            for (x in 0 until w) {
                val xm = if (x > 0) x - 1 else x
                val xp = if (x < w - 1) x + 1 else x
                val dxRange = (xp - xm).coerceAtLeast(1)
                val row = y * w
                val i = row + x
                // hx and hy are height slopes per texel. The normal is (−hx, −hy, 1) normalized,
                // and nInv is its z component.
                val hx = (height[row + xp] - height[row + xm]) / dxRange
                val hy = (height[yp * w + x] - height[ym * w + x]) / dyRange
                val nInv = 1f / sqrt(hy * hy + hx * hx + 1f)
                val nx = -hx * nInv
                val ny = -hy * nInv
                // A flat texel (nInv 1, nx = ny = 0) gives exactly 0. Slopes facing the light go
                // positive and slopes facing away go negative, scaled by 4.273504 and clamped to
                // ±1.
                var lit = (4.273504f * (nInv * 0.766f + (ny * ly + nx * lx) - 0.766f)).coerceIn(-1f, 1f)
                // spec is the cosine between the normal and the normalized light. After raising it
                // to gamma, the flat response is subtracted and the rest rescaled, so a flat texel
                // maps to 0 and a normal pointing at the light to 1.
                val spec = (nInv * lnz + (ny * lny + nx * lnx)).coerceAtLeast(0f)
                val directionalRaw = Math.pow(spec.toDouble(), exponent).toFloat()
                diffuse[i] = ((directionalRaw - directional) / (1f - directional)).coerceIn(0f, 1f)
                if (withAo) {
                    val h0 = height[i]
                    var occlusion = 0f
                    // Samples four points toward the light at 1 to 4 × aoDist. Each counts only
                    // its rise above a line climbing aoSlope per texel, and the largest rise is
                    // the occlusion.
                    for (s in 1..4) {
                        val d = s * aoDist
                        val sx = (cosL * d + x).roundToInt().coerceIn(0, w - 1)
                        val sy = (sinL * d + y).roundToInt().coerceIn(0, h - 1)
                        val blockage = height[sy * w + sx] - h0 - d * aoSlope
                        if (blockage > occlusion) occlusion = blockage
                    }
                    // Example: at scale 10, a sample 1.2 texels away and 1.0 higher gives blockage
                    // 1.0 − 0.66 = 0.34. Times 1.25 that is 0.425, so lit drops by about 0.23.
                    lit -= (occlusion * aoRangeInv).coerceIn(0f, 1f) * 0.55f
                }
                light[i] = lit.coerceIn(-1f, 1f)
            }
        }
        return ReliefShading(light, diffuse)
    }

    /** Separable box blur of a [w] x [h] field with the given [radius]. */
    internal fun boxBlur(src: FloatArray, w: Int, h: Int, radius: Int): FloatArray {
        // Each pass keeps a running window sum: it adds the sample entering on the right and drops
        // the one leaving on the left, so cost does not grow with radius. Texels outside the field
        // count as zero but the divisor stays 2·radius + 1, so borders darken.
        val tmp = FloatArray(src.size)
        val out = FloatArray(src.size)
        val norm = 1f / (2 * radius + 1)
        for (y in 0 until h) {
            var sum = 0f
            val row = y * w
            // Seeds the sum with the window around x = 0, skipping indices outside the row.
            for (x in -radius..radius) { if (x in 0 until w) sum += src[row + x]; }
            for (x in 0 until w) {
                tmp[row + x] = sum * norm
                // Example: radius 1 on the row [3, 3, 3] gives [2, 3, 2].
                val leftIdx = x - radius
                val rightIdx = x + radius + 1
                if (leftIdx >= 0) sum -= src[row + leftIdx]
                if (rightIdx < w) sum += src[row + rightIdx]
            }
        }
        // Vertical pass over the horizontally blurred tmp, using the same running sum down each
        // column.
        for (x in 0 until w) {
            var sum = 0f
            for (y in -radius..radius) { if (y in 0 until h) sum += tmp[y * w + x]; }
            for (y in 0 until h) {
                out[y * w + x] = sum * norm
                val topIdx = y - radius
                val bottomIdx = y + radius + 1
                if (topIdx >= 0) sum -= tmp[topIdx * w + x]
                if (bottomIdx < h) sum += tmp[bottomIdx * w + x]
            }
        }
        return out
    }

    internal fun renderTexture(
        relief: StudioReliefSettings,
        mapWidth: Int,
        mapHeight: Int,
        baseDim: Int,
    ): ReliefTexture {
        // Cache key: the settings with parameters 10-14 and 16 reset.
        val normalized = relief.copy(
            relief.component1(), relief.component2(), relief.component3(), relief.component4(),
            relief.component5(), relief.component6(), relief.component7(), relief.component8(),
            relief.component9(), 0f, 0f, 0f, false, 0L, relief.component15(), 0f,
        )
        // The key also holds the map size and baseDim, so settings that differ only in the zeroed
        // fields share one cached texture.
        val key = ReliefCacheKey(normalized, mapWidth, mapHeight, baseDim)
        // The lock covers only this lookup and the final put, and rendering runs unlocked. Two
        // threads that miss on the same key each build a texture and each put it.
        val cached = synchronized(cache) { cache[key] as ReliefTexture? }
        if (cached != null) return cached

        val s = computeScale(relief, baseDim)
        val invS = 1f / s
        // rect holds one height per texel, row-major. e holds the out[1] mask and exists only for
        // PERFORATED and QUILTED; for other patterns it is null.
        val rect = FloatArray(mapWidth * mapHeight)
        val e = if (relief.pattern == StudioReliefPattern.PERFORATED ||
            relief.pattern == StudioReliefPattern.QUILTED) FloatArray(mapWidth * mapHeight) else null
        val rad = Math.toRadians(relief.angle.toDouble())
        val cosA = cos(rad).toFloat()
        val sinA = sin(rad).toFloat()
        val halfW = mapWidth / 2f
        val halfH = mapHeight / 2f
        // Per-texel scratch: out[0] is height in cell units and out[1] the mask. It is cleared for
        // each texel, so no array is allocated in the loop.
        val out = FloatArray(4)
        // Converts cell-unit heights to texel units: depth (0–1) × cell size × 1.1, so slopes keep
        // their steepness at any pattern scale. Example: depth 0.5 and s 10 give 5.5.
        val relAmp = relief.depth.coerceIn(0f, 1f) * s * 1.1f
        val sign = if (relief.invert) -1f else 1f

        for (py in 0 until mapHeight) {
            for (px in 0 until mapWidth) {
                val dx = px + 0.5f - halfW
                val dy = py + 0.5f - halfH
                // Rotates the texel center about the map center by relief.angle and divides by s,
                // so one unit of u or v is one cell. The +0.5 places a square-grid cell center at
                // the map center.
                val u = (dx * cosA + dy * sinA) / s + 0.5f
                val v = (-dx * sinA + dy * cosA) / s + 0.5f
                Arrays.fill(out, 0, 4, 0f)

                // Feature size as a fraction of a cell, 0.10 to 0.98.
                val sz = relief.size.coerceIn(0.10f, 0.98f)
                when (relief.pattern) {
                    // Spherical dent: a sphere of radius b = 1.3r cut at the hole radius r, so
                    // depth is 0 at d = r and deepest at the center. Example: r 0.4 gives b 0.52
                    // and a center depth of −(0.52 − 0.332) ≈ −0.188.
                    StudioReliefPattern.DIMPLE -> {
                        val d = cellDistance(u, v, relief.grid == StudioReliefGrid.HEX)
                        val r = 0.5f * sz
                        val b = 1.3f * r
                        out[0] = if (d < r) {
                            val rimY = sqrt(b * b - d * d)
                            val rimX = sqrt(b * b - r * r)
                            -(rimY - rimX)
                        } else 0f
                    }
                    // A shallow −0.12 ring eases in across a rim 0.35r wide outside the hole. (r −
                    // d)/invS is the distance in texels, so the mask ramps over about one texel at
                    // the hole edge. Example: s 8, r 0.3 and d 0.25 give 0.9.
                    StudioReliefPattern.PERFORATED -> {
                        val d = cellDistance(u, v, relief.grid == StudioReliefGrid.HEX)
                        val r = 0.5f * sz
                        val rim = 0.35f * r
                        val wall = smoothstep(r + rim, r, d)
                        out[0] = wall * -0.12f
                        out[1] = ((r - d) / invS + 0.5f).coerceIn(0f, 1f)
                    }
                    // Hemisphere of radius r: height r at the center, 0 from the edge outward. t
                    // is clamped so the sqrt argument stays non-negative.
                    StudioReliefPattern.BUBBLES -> {
                        val d = cellDistance(u, v, relief.grid == StudioReliefGrid.HEX)
                        val r = 0.5f * sz
                        var t = d / r
                        if (t > 1f) t = 1f
                        val dome = 1f - t * t
                        out[0] = if (d < r) r * sqrt(dome) else 0f
                    }
                    // Same nearest-center search as the hex case of cellDistance, but it keeps the
                    // offset (cx, cy) to that center.
                    StudioReliefPattern.HONEYCOMB -> {
                        val rootThree = sqrt(3f)
                        val x1 = u - floor(u) - 0.5f
                        val y1 = (v / rootThree) - floor(v / rootThree) - 0.5f
                        val y1Scaled = y1 * rootThree
                        val x2 = u + 0.5f
                        val y2raw = (v / rootThree) + 0.5f
                        val x2f = x2 - floor(x2) - 0.5f
                        val y2f = (y2raw - floor(y2raw) - 0.5f) * rootThree
                        val d1 = x1 * x1 + y1Scaled * y1Scaled
                        val d2 = x2f * x2f + y2f * y2f
                        val cx: Float
                        val cy: Float
                        if (d1 <= d2) {
                            cx = x1
                            cy = y1Scaled
                        } else {
                            cx = x2f
                            cy = y2f
                        }
                        // hexDist is 0.5 minus the largest projection of the offset on three axes
                        // 60° apart. That makes it the distance to the hexagon's edge: 0.5 at the
                        // center, 0 on the wall.
                        val hexDist = 0.5f - max(
                            kotlin.math.abs(cx),
                            max(
                                kotlin.math.abs(cx * 0.5f + cy * 0.8660254f),
                                kotlin.math.abs(-cx * 0.5f + cy * 0.8660254f)
                            )
                        )
                        // Height climbs from 0 at the wall to 0.22 inside, and a smaller sz widens
                        // the climb. Example: sz 0.8 gives wall 0.2; at the center, hexDist 0.5
                        // saturates the smoothstep to 0.22.
                        val wall = (1f - sz).coerceAtLeast(0.04f)
                        val half = wall * 0.5f
                        out[0] = 0.22f * smoothstep(0f, half + 0.06f, hexDist - half * 0.35f)
                    }
                    // Takes one point per cell, jittered by up to ±0.45, over the 3 × 3
                    // neighbourhood. f1 and f2 become the nearest and second-nearest distances;
                    // both start above any reachable value.
                    StudioReliefPattern.LEATHER -> {
                        val seed = relief.seed
                        val cx = floor(u).toInt()
                        val cy = floor(v).toInt()
                        var f1 = 9f
                        var f2 = 9f
                        for (dyc in -1..1) for (dxc in -1..1) {
                            val ix = cx + dxc
                            val iy = cy + dyc
                            val px = ix + 0.5f + (hash(ix, iy, seed) - 0.5f) * 0.9f
                            val py = iy + 0.5f + (hash(ix, iy, seed + 1013) - 0.5f) * 0.9f
                            val cdx = px - u
                            val cdy = py - v
                            val dd = sqrt(cdx * cdx + cdy * cdy)
                            if (dd < f1) { f2 = f1; f1 = dd } else if (dd < f2) { f2 = dd }
                        }
                        out[2] = f1
                        out[3] = f2
                        // A small f2 − f1 means the texel lies on a border between two cells, so
                        // crease falls toward 0 and forms a groove. Cell interiors rise toward
                        // 0.24, lowered by f1², with ±0.04 of noise added.
                        val crease = smoothstep(0f, 0.22f, f2 - f1)
                        out[0] = 0.24f * crease * (1f - 0.45f * f1 * f1) +
                            (valueNoise(u * 3.1f, v * 3.1f, relief.seed + 31) - 0.5f) * 0.08f
                        out[2] = 0f
                        out[3] = 0f
                    }
                    StudioReliefPattern.KNURLED -> {
                        // Two triangle waves along u + v and u − v, each 1 mid-period and 0 at
                        // whole numbers; their minimum forms pyramids up to 0.32.
                        val diagA = 1f - kotlin.math.abs(u + v - floor(u + v) - 0.5f) * 2f
                        val diagB = 1f - kotlin.math.abs(u - v - floor(u - v) - 0.5f) * 2f
                        out[0] = 0.32f * min(diagA, diagB)
                    }
                    // Two dents per neighbouring cell, k 0 and 1 with separate seeds. Each has a
                    // jittered center, a radius of 0.42–0.80 and a depth factor of 0.16–0.26;
                    // texels beyond a dent's radius skip it.
                    StudioReliefPattern.HAMMERED -> {
                        val seed = relief.seed
                        val cx = floor(u).toInt()
                        val cy = floor(v).toInt()
                        var hgt = 0f
                        for (dyc in -1..1) for (dxc in -1..1) {
                            val ix = cx + dxc
                            val iy = cy + dyc
                            for (k in 0..1) {
                                val kk = seed + k * 7919
                                val px = ix + 0.5f + (hash(ix, iy, kk) - 0.5f) * 0.9f
                                val py = iy + 0.5f + (hash(ix, iy, kk + 1013) - 0.5f) * 0.9f
                                val radius = 0.42f + hash(ix, iy, kk + 2027) * 0.38f
                                val dxd = u - px
                                val dyd = v - py
                                val dn = (dxd * dxd + dyd * dyd) / (radius * radius)
                                if (dn >= 1f) continue
                                val imp = hash(ix, iy, kk + 3041) * 0.1f + 0.16f
                                // Depth falls as (1 − dn)² and reaches 0 at the rim, so each dent
                                // meets the surface smoothly.
                                val wns = -imp * radius * (1f - dn) * (1f - dn)
                                // Smooth minimum of the current height and this dent.
                                val keep = ((wns - hgt) * 0.5f / 0.035f + 0.5f).coerceIn(0f, 1f)
                                hgt = (hgt - wns) * keep + wns - (1f - keep) * (keep * 0.035f)
                            }
                        }
                        out[0] = hgt
                    }
                    StudioReliefPattern.QUILTED -> {
                        // Turns the cell grid 45° through u + v and u − v; cu and cv are offsets
                        // from the diamond's center, in −0.5..0.5.
                        val au = u + v
                        val bv = u - v
                        val cu = (au - floor(au) - 0.5f)
                        val cv = (bv - floor(bv) - 0.5f)
                        // Pillow height is 0.13 × sqrt(boxU × boxV): 0.13 at the center and 0 on
                        // every seam.
                        val boxU = (1f - 4f * cu * cu).coerceAtLeast(0f)
                        val boxV = (1f - 4f * cv * cv).coerceAtLeast(0f)
                        out[0] = 0.13f * Math.pow(boxU.toDouble(), 0.5).toFloat() * Math.pow(boxV.toDouble(), 0.5).toFloat()
                        // Distance to the seam, scaled by 0.7071 to turn a diagonal coordinate
                        // into cell units. half is the seam half-width, including a term worth
                        // 0.35 texel.
                        val edgeU = (0.5f - kotlin.math.abs(cu)) * 0.7071f
                        val edgeV = (0.5f - kotlin.math.abs(cv)) * 0.7071f
                        val half = 0.012f + invS * 0.35f
                        // Stitch dashes are 1/7 unit long and on for 62 % of it. seamA runs along
                        // lines of constant u + v, where u − v changes, so bv dashes it; au dashes
                        // seamB the same way.
                        val stitchA = if ((bv * 7f) - floor(bv * 7f) < 0.62f) 1f else 0f
                        val stitchB = if ((au * 7f) - floor(au * 7f) < 0.62f) 1f else 0f
                        // Seam mask with a ramp of about one texel, as in PERFORATED.
                        val seamA = ((half - kotlin.math.abs(edgeU - 0f)) / invS + 0.5f).coerceIn(0f, 1f) * stitchA
                        val seamB = ((half - kotlin.math.abs(edgeV - 0f)) / invS + 0.5f).coerceIn(0f, 1f) * stitchB
                        out[1] = max(seamA, seamB)
                    }
                    StudioReliefPattern.FABRIC -> {
                        val weave = relief.weave
                        // Thread half-width of 0.25–0.49 cell.
                        val thickness = 0.5f * sz.coerceIn(0.5f, 0.98f)
                        val weaveH = when (weave) {
                            StudioFabricWeave.CANVAS, StudioFabricWeave.DENIM -> {
                                val ux = floor(u).toInt()
                                val vy = floor(v).toInt()
                                val fu = u - ux
                                val fv = v - vy
                                // CANVAS alternates the top thread in a checkerboard. DENIM puts
                                // the weft on top in two of every three cells along ux − vy, which
                                // steps diagonally. The thread underneath is drawn 0.92 as high.
                                val weftOnTop = if (weave == StudioFabricWeave.CANVAS) (ux + vy).mod(2) == 0
                                                else (ux - vy).mod(3) != 0
                                // The weft profile runs across u and along v; the other thread
                                // swaps the two.
                                if (weftOnTop) threadProfile(thickness, fu, fv) else threadProfile(thickness, fv, fu) * 0.92f
                            }
                            StudioFabricWeave.KNIT -> {
                                // Each unit column holds two loops, at 0.25 and 0.75, in rows 0.72
                                // high. Each loop is an ellipse with radii 0.21 and 0.52, sheared
                                // opposite ways for the two halves. Height is sqrt(1 − r²) inside
                                // the ellipse and 0 outside.
                                val wale = u - floor(u).toInt()
                                val course = v / 0.72f
                                val cf = course - floor(course)
                                val left = wale < 0.5f
                                val wx = if (left) wale - 0.25f else wale - 0.75f
                                val wy = cf - 0.5f
                                val rx = 0.21f
                                val ry = 0.52f
                                val elong = if (left) -0.5f else 0.5f
                                val skx = wx - elong * wy * 0.6f
                                var d = 1f - (Math.pow((skx / rx).toDouble(), 2.0).toFloat() + Math.pow((wy / ry).toDouble(), 2.0).toFloat())
                                if (d < 0f) d = 0f
                                sqrt(d)
                            }
                        }
                        out[0] = weaveH * 0.30f
                    }
                    StudioReliefPattern.RIBBED -> {
                        // Ribs run along v with a semicircular profile sz wide per cell, peaking
                        // at 0.28 on the center line.
                        val a = u - floor(u)
                        val half = sz / 2f
                        val t = ((a - 0.5f) / half).coerceIn(-1f, 1f)
                        out[0] = if (kotlin.math.abs(a - 0.5f) < half) sqrt(1f - t * t) * 0.28f else 0f
                    }
                    // These patterns leave the field flat, so their lighting and specular values
                    // come out 0 and no occlusion occurs.
                    StudioReliefPattern.PUFFY, StudioReliefPattern.ENGRAVED -> {
                        out[0] = 0f
                    }
                    StudioReliefPattern.FROSTED -> {
                        // Low-contrast scattered micro-relief.
                        val n1 = valueNoise(u, v, relief.seed) - 0.5f
                        // The second octave uses 2.1× frequency, shifted coordinates and its own
                        // seed. Combined heights stay within ±0.16.
                        val n2 = valueNoise(u * 2.1f + 17.3f, v * 2.1f - 5.1f, relief.seed + 11) - 0.5f
                        out[0] = n1 * 0.20f + n2 * 0.12f
                    }
                }
                val idx = py * mapWidth + px
                // invert flips the sign, turning dents into bumps.
                rect[idx] = sign * out[0] * relAmp
                // For patterns without a mask e is null and nothing is stored.
                e?.set(idx, out[1])
            }
        }

        // Self-shadowing is always on here, with a specular exponent of 36.
        val shading = computeShading(rect, mapWidth, mapHeight, relief.lightAngle, s, true, 36f)

        // Perforated holes: relight the hole mask with a gradient along the light direction.
        if (relief.pattern == StudioReliefPattern.PERFORATED && e != null) {
            // Repeats the height pass's texel-to-cell mapping for each hole texel; texels with a
            // mask of 0 keep their computed lighting.
            val rad2 = Math.toRadians(relief.lightAngle.toDouble())
            val csA = cos(rad2).toFloat()
            val snA = sin(rad2).toFloat()
            val szB = relief.size.coerceIn(0.10f, 0.98f)
            val r = 0.5f * szB
            val hexB = relief.grid == StudioReliefGrid.HEX
            val lt = shading.primary as FloatArray
            for (py in 0 until mapHeight) {
                for (px in 0 until mapWidth) {
                    val idx = py * mapWidth + px
                    val t = e[idx]
                    if (t <= 0f) continue

                    val dx = px + 0.5f - halfW
                    val dy = py + 0.5f - halfH
                    val u = (dx * cosA + dy * sinA) / s + 0.5f
                    val v = (-dx * sinA + dy * cosA) / s + 0.5f

                    // Same nearest-center search as cellDistance, but it keeps the offset (fx,
                    // fy).
                    val fx: Float
                    val fy: Float
                    if (!hexB) {
                        fx = u - floor(u) - 0.5f
                        fy = v - floor(v) - 0.5f
                    } else {
                        val rt3 = sqrt(3f)
                        val cx1 = u - floor(u) - 0.5f
                        val cy1 = (v / rt3) - floor(v / rt3) - 0.5f
                        val cy1w = cy1 * rt3
                        val cx2 = u + 0.5f
                        val cy2 = (v / rt3) + 0.5f
                        val cx2f = cx2 - floor(cx2) - 0.5f
                        val cy2f = (cy2 - floor(cy2) - 0.5f) * rt3
                        val d1 = cx1 * cx1 + cy1w * cy1w
                        val d2 = cx2f * cx2f + cy2f * cy2f
                        if (d1 <= d2) {
                            fx = cx1; fy = cy1w
                        } else {
                            fx = cx2f; fy = cy2f
                        }
                    }

                    // Cell offset rotated back to image space and projected onto the light direction.
                    val proj = ((fy * cosA + fx * sinA) * snA + (fx * cosA - fy * sinA) * csA) / r
                    // proj nears +1 on the side toward the light and −1 on the far side. libW
                    // darkens to −0.75 on the near side and lifts to +0.25 on the far rim, below
                    // about −0.55. Example: proj 1 gives −0.75, proj −1 gives +0.25 and proj 0
                    // about −0.33.
                    val along = smoothstep(-0.6f, 0.7f, proj)
                    val edge = smoothstep(-0.55f, -0.95f, proj)
                    val libW = -0.75f * along + 0.25f * edge
                    // Blends by the mask, so the one-texel ramp at the hole edge mixes surface and
                    // hole lighting.
                    lt[idx] = lt[idx] * (1f - t) + libW * t
                }
            }
        }

        // Built from both shading arrays and the mask, with the last two slots null.
        val tex = ReliefTexture(shading.primary as FloatArray, shading.secondary as FloatArray, e, null, null)
        // Stored only after every array is filled, so a later lookup gets a finished texture.
        synchronized(cache) { cache.put(key, tex) }
        return tex
    }
}
