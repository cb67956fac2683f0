// Kinds/members of MultiTypeHolder that no file of the program constructs or calls, moved verbatim;
// left out of the build (README). The program builds MultiTypeHolder only as the purchase-sync
// callback (kind 9, BackgroundWork); the rest
// are copies of WorkManager, ad SDK, Play review, Compose and kotlinx.serialization internals.
package app.adapter

import B.OutlinedHelpers
import G0.w0_2
import L3.G_2
import Q2.k0_2
import android.content.Context
import android.content.SharedPreferences
import android.os.BaseBundle
import android.os.DeadObjectException
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.util.Log
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.gms.internal.ads.B4_2
import com.google.android.gms.internal.ads.Bk
import com.google.android.gms.internal.ads.Bl
import com.google.android.gms.internal.ads.CC
import com.google.android.gms.internal.ads.Cp
import com.google.android.gms.internal.ads.Dd
import com.google.android.gms.internal.ads.Ew
import com.google.android.gms.internal.ads.L0_2
import com.google.android.gms.internal.ads.Nt
import com.google.android.gms.internal.ads.O0_2
import com.google.android.gms.internal.ads.Q0_2
import com.google.android.gms.internal.ads.Qe
import com.google.android.gms.internal.ads.T8_2
import com.google.android.gms.internal.ads.TD
import com.google.android.gms.internal.ads.Te
import com.google.android.gms.internal.ads.Tl
import com.google.android.gms.internal.ads.Ul
import com.google.android.gms.internal.ads.Vd
import com.google.android.gms.internal.ads.Vm
import com.google.android.gms.internal.ads.Vq
import com.google.android.gms.internal.ads.Zq
import com.google.android.gms.internal.ads.Zt
import com.google.android.gms.internal.ads.aG
import com.google.android.gms.internal.ads.at
import com.google.android.gms.internal.ads.cu
import com.google.android.gms.internal.ads.dc
import com.google.android.gms.internal.ads.dl
import com.google.android.gms.internal.ads.eL
import com.google.android.gms.internal.ads.eq
import com.google.android.gms.internal.ads.fu
import com.google.android.gms.internal.ads.gC
import com.google.android.gms.internal.ads.gk
import com.google.android.gms.internal.ads.gs
import com.google.android.gms.internal.ads.ja
import com.google.android.gms.internal.ads.kJ
import com.google.android.gms.internal.ads.lJ
import com.google.android.gms.internal.ads.mt
import com.google.android.gms.internal.ads.ng
import com.google.android.gms.internal.ads.nr
import com.google.android.gms.internal.ads.pg
import com.google.android.gms.internal.ads.qg
import com.google.android.gms.internal.ads.rg
import com.google.android.gms.internal.ads.sn
import com.google.android.gms.internal.ads.tc
import com.google.android.gms.internal.ads.uQ
import com.google.android.gms.internal.ads.u_2
import com.google.android.gms.internal.ads.v4_2
import com.google.android.gms.internal.ads.vd
import com.google.android.gms.internal.ads.w4_2
import com.google.android.gms.internal.ads.wQ
import com.google.android.gms.internal.ads.xc
import com.google.android.gms.internal.ads.xh
import com.google.android.gms.internal.ads.y4_2
import com.revenuecat.purchases.VerificationResult as G1_2
import com.revenuecat.purchases.Store as X0_2
import e7.s0_2
import com.revenuecat.purchases.PurchasesError as x0_2
import java.lang.reflect.Constructor
import java.math.BigInteger
import java.security.GeneralSecurityException
import java.security.spec.ECPoint
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import k2.o0_2
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import p4.A_2
import app.widget3.WidgetHelper as PurchaseSync
import app.adapter.b_2
import app.adapter.c_2
import app.adapter.d_2
import app.adapter.i_2

/**
 * One holder class whose behavior depends on `kind`. Each constructor fills `primary` and
 * `secondary` with a different pair of objects. Each method casts those two slots to the types its
 * kind stored, so calling a method on a holder built for another kind throws ClassCastException.
 * Only `q` and `z` branch on `kind`; every other method assumes the right pair is present.
 */
private class MultiTypeHolderUncalled : D4.a_2, v4_2, K4.b_2, s4.c_2, TD, Ul, e2.g_2 {
  /**
   * Chooses the branch taken by `q`, `z` and the int constructor. The constructors here set 0, 1,
   * 8, 10 to 14, 17 to 21 or 26, or whatever value the caller passes.
   */
  @JvmField
  var kind: Int = 0

  /**
   * First slot, whose type depends on kind: for example the database for kind 0, a lock object for
   * kind 29, or the base KClass for kind 8.
   */
  @JvmField
  var primary: Any? = null

  /**
   * Second slot, paired with `primary`. Several kinds (23, 25, 4) may leave it null.
   */
  @JvmField
  var secondary: Any? = null

  /**
   * Kinds 22, 23 and 29 get their own starting objects. Any other value, including numbers that
   * other constructors use, gets two fresh `c_2(2)` instances, which `update`, `containsNode` and
   * `hasPending` read.
   */
  constructor(kind: Int) {
    this.kind = kind
    when (kind) {
      22 -> {
        // `combine` reads these two as `target.primary` and `target.secondary`, so the delegating
        // constructor below depends on this branch.
        primary = Ew(6)
        secondary = LongArray(10)
      }

      23 -> {
        // Starts with no positions array. `reset`, `ensureCapacity`, `insertGap` and `removeRange`
        // all accept a null `primary`.
        primary = null
        secondary = null
      }

      29 -> {
        // A private lock plus an insertion-ordered map, used by `getOrCreate`, `hasEntry`,
        // `removeEntry` and `removeByWorkSpecId`.
        primary = Any()
        secondary = LinkedHashMap<Any?, Any?>()
      }

      else -> {
        primary = c_2(2)
        secondary = c_2(2)
      }
    }
  }

  /**
   * Only `kind` is set, so both slots stay null until other code assigns them.
   */
  constructor(kind: Int, flag: Boolean) {
    this.kind = kind
  }

  /**
   * `owner` is not stored. For kind 14, `q` forwards results to `listener` and `z` calls
   * `fallback`.
   */
  constructor(
    owner: H0.b_2,
    listener: rg,
    fallback: qg,
  ) {
    kind = 14
    primary = listener
    secondary = fallback
  }

  constructor(context: Context?, kind: Int) {
    this.kind = kind
    when (kind) {
      // Kind 25 keeps only the application context, which is null when `context` is null.
      25 -> primary = context?.applicationContext

      else -> {
        // Any other kind stores a `T4.f_2` in `primary`, which `e()` reads, and a process-wide
        // `T4.e_2` in `secondary`.
        primary = T4.f_2(context, H4.f_2.b)
        val shared: T4.e_2
        // Locking on the class object means concurrent constructors create at most one shared
        // instance. `context!!` can throw only while that instance is still missing.
        synchronized(T4.e_2::class.java) {
          if (T4.e_2.q == null) {
            T4.e_2.q = T4.e_2(context!!.applicationContext, 0)
          }
          shared = T4.e_2.q
        }
        secondary = shared
      }
    }
  }

  /**
   * Kind 0 pairs the database with a `b_2` built on it, for `getLongPreference` and `insertItem`.
   */
  constructor(database: WorkDatabase_Impl) {
    kind = 0
    primary = database
    secondary = b_2(database, 1)
  }

  constructor(source: CC, values: IntArray) {
    kind = 21
    primary = gC.t(source)
    secondary = values
  }

  /**
   * Kind 18 discards `owner`. `q` and `z` use the request and callback.
   */
  constructor(
    owner: Cp,
    request: Te,
    callback: Qe,
  ) {
    kind = 18
    primary = request
    secondary = callback
  }

  /**
   * Kind 13: `E` reads `secondary` as the `Dd` and `primary` as the callback.
   */
  constructor(owner: Dd, callback: vd) {
    kind = 13
    primary = callback
    secondary = owner
  }

  /**
   * Kind 10: the flag starts false and is set by `newExtractor` once the loader reports a missing
   * class.
   */
  constructor(loader: L0_2) {
    kind = 10
    primary = loader
    secondary = AtomicBoolean(false)
  }

  /**
   * Kind 19 discards `owner`. `d()` returns `sink` and `k` drives `adapter`.
   */
  constructor(
    owner: Vq,
    adapter: eq,
    sink: Nt,
  ) {
    kind = 19
    primary = adapter
    secondary = sink
  }

  constructor(
    owner: sn,
    value: String,
    callback: dc,
  ) {
    kind = 17
    primary = value
    secondary = callback
  }

  /**
   * Kind 20: `q` puts `item` back on `queue`, while `z` only clears `queue.q`.
   */
  constructor(queue: u_2, item: mt) {
    kind = 20
    primary = item
    secondary = queue
  }

  /**
   * Kind 12: `W` and `Y` report to `listener`.
   */
  constructor(client: xc, listener: pg) {
    kind = 12
    primary = listener
    secondary = client
  }

  /**
   * Kind 11: a 4-byte scratch buffer that `f` refills for each table entry.
   */
  constructor(reader: y4_2) {
    kind = 11
    secondary = reader
    primary = nr(ByteArray(4), 4)
  }

  /**
   * Kind 26: `notifyListeners` walks `listeners`.
   */
  constructor(listeners: CopyOnWriteArrayList<*>, source: uQ) {
    kind = 26
    secondary = listeners
    primary = source
  }

  constructor(source: p7.d_2) {
    kind = 1
    primary = source
    secondary = Any()
  }

  /**
   * Starts as kind 22, so `primary` is an `Ew(6)` and `secondary` is a `LongArray(10)`; `combine`
   * then fills them from `source`.
   */
  constructor(source: c_2) : this(22) {
    combine(this, source)
  }

  /**
   * Kind 8: `addSubclass` appends pairs to the list and `registerSerializers` consumes them.
   */
  constructor(baseClass: KClass<*>) {
    kind = 8
    primary = baseClass
    secondary = ArrayList<Any?>()
  }

  private fun ignoreError(error: Throwable) {
  }

  /**
   * Kind 29. Under the `primary` lock, returns the token already stored for `id`, or creates and
   * stores one. Repeated calls with an equal `id` return the same instance until `removeEntry` or
   * `removeByWorkSpecId` drops it.
   */
  fun getOrCreate(id: i_2): i3.l_2 {
    return synchronized(primary!!) {
      val tokens = secondary as LinkedHashMap<Any?, Any?>
      var token = tokens[id]
      if (token == null) {
        token = i3.l_2(id)
        tokens[id] = token
      }
      token as i3.l_2
    }
  }

  /**
   * Kind 10. While the flag is false, every call asks the loader for a constructor again. After a
   * ClassNotFoundException the flag stays true, and all later calls return null without trying.
   * Other lookup failures and failures in `newInstance` are rethrown wrapped.
   */
  fun newExtractor(vararg args: Any?): O0_2? {
    val unavailable = secondary as AtomicBoolean
    var constructor: Constructor<*>? = null
    synchronized(unavailable) {
      if (!unavailable.get()) {
        try {
          constructor = (primary as L0_2).a()
        } catch (e: ClassNotFoundException) {
          // The extension is not on the classpath; remember that and stop trying.
          (secondary as AtomicBoolean).set(true)
        } catch (e: Exception) {
          throw RuntimeException("Error instantiating extension", e)
        }
      }
    }
    // Null here means the flag was already set or the lookup just failed with a missing class.
    val found = constructor ?: return null
    try {
      return found.newInstance(*args) as O0_2
    } catch (e: Exception) {
      throw IllegalStateException("Unexpected error creating extractor", e)
    }
  }

  /**
   * Kind 13. Logs the error's code, message and domain, then passes it to three callback methods
   * in order. A RemoteException from any of them is logged, and the remaining calls are skipped.
   */
  override fun E(error: G_2) {
    try {
      val adapterName = (secondary as Dd).m.javaClass.canonicalName
      val code = error.b
      val message = error.e as String?
      val domain = error.c as String?
      q4.i_2.a(
          adapterName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message +
              ". ErrorDomain = " + domain,
      )
      val callback = primary as vd
      callback.x2(error.q())
      callback.x0(message, code)
      callback.j0(code)
    } catch (e: RemoteException) {
      q4.i_2.d("", e)
    }
  }

  /**
   * Both keys must be present. The private value must lie strictly between 0 and the group order,
   * and the curve spec must equal one of three specs from `aG`. The public point is then
   * recomputed from the private value and must equal the stored one, or the build throws.
   */
  @Throws(GeneralSecurityException::class)
  fun build(): kJ {
    val publicKey = primary as lJ?
        ?: throw GeneralSecurityException("Cannot build without a ecdsa public key")
    val privateKey = secondary as Zq?
        ?: throw GeneralSecurityException("Cannot build without a private value")
    val parameters = publicKey.D.b
    val order = parameters.b.order
    val privateValue = privateKey.n as BigInteger
    // For example, with order n, both 0 and n are rejected, while 1 and n−1 pass this check.
    if (privateValue.signum() <= 0 || privateValue.compareTo(order) >= 0) {
      throw GeneralSecurityException("Invalid private value")
    }
    val spec = parameters.b
    if (!aG.b(spec, aG.a) && !aG.b(spec, aG.b) && !aG.b(spec, aG.c)) {
      throw GeneralSecurityException("spec must be NIST P256, P384 or P521")
    }
    if (privateValue.signum() != 1) {
      throw GeneralSecurityException("k must be positive")
    }
    if (privateValue.compareTo(spec.order) >= 0) {
      throw GeneralSecurityException("k must be smaller than the order of the generator")
    }
    val curve = spec.curve
    val generator = spec.generator
    aG.a(generator, curve)
    val coefficientA = spec.curve.a
    val modulus = aG.c(curve)
    // Multiply the generator by the private value (Montgomery ladder) to derive the public point.
    var result = aG.d(ECPoint.POINT_INFINITY, modulus)
    var addend = aG.d(generator, modulus)
    for (bit in privateValue.bitLength() downTo 0) {
      if (privateValue.testBit(bit)) {
        result = aG.f(result, addend, coefficientA, modulus)
        addend = aG.e(addend, coefficientA, modulus)
      } else {
        addend = aG.f(result, addend, coefficientA, modulus)
        result = aG.e(result, coefficientA, modulus)
      }
    }
    val point: ECPoint
    // The result carries three components `a`, `b` and `c`. A zero `c` maps to the point at
    // infinity; otherwise x = a/c² and y = b/c³ mod p. For example, c = 1 leaves `a` and `b`
    // unchanged.
    if (result.c == BigInteger.ZERO) {
      point = ECPoint.POINT_INFINITY
    } else {
      val zInverse = result.c.modInverse(modulus)
      val zInverseSquared = zInverse.multiply(zInverse).mod(modulus)
      point = ECPoint(
          result.a.multiply(zInverseSquared).mod(modulus),
          result.b.multiply(zInverseSquared).mod(modulus).multiply(zInverse).mod(modulus),
      )
    }
    aG.a(point, curve)
    // A private value that does not reproduce the stored public point is refused, so `kJ` is only
    // built from a matching pair.
    if (point != publicKey.E) {
      throw GeneralSecurityException("Invalid private value")
    }
    return kJ(primary as lJ, secondary as Zq)
  }

  /**
   * Returns an immutable one-element set; adding to it throws UnsupportedOperationException.
   * `createEventListeners` builds the same pairing.
   */
  fun createAdListeners(config: gk): Set<Bl> {
    return Collections.singleton(Bl(config, ng.h))
  }

  fun createEventListeners(config: gk): Set<Bl> {
    return Collections.singleton(Bl(config, ng.h))
  }

  /**
   * Kind 26. The copy-on-write list is iterated over a snapshot, so listeners added during the
   * loop wait for the next event. A listener whose looper thread has died is skipped. On the
   * listener's own looper the task runs inline; otherwise it is posted to that handler.
   */
  fun notifyListeners(event: Vm) {
    for (listener in secondary as CopyOnWriteArrayList<wQ>) {
      val target = listener.b
      val task = at(event, 12, target)
      val handler = listener.a
      val looper = handler.looper
      if (!looper.thread.isAlive) {
        continue
      }
      if (looper == Looper.myLooper()) {
        task.run()
        continue
      }
      handler.post(task)
    }
  }

  override fun W(cause: Int) {
    // The builder's capacity is the length of the cause's digits plus 23, which is the length of
    // the prefix.
    val message = OutlinedHelpers.h(cause, "onConnectionSuspended: ", StringBuilder(cause.toString().length + 23))
    (primary as pg).b(RuntimeException(message))
  }

  /**
   * Kind 12. A DeadObjectException while fetching the service reaches the listener through the
   * same error method that `W` uses.
   */
  override fun Y() {
    try {
      (primary as pg).a(((secondary as xc).n as T8_2).t() as tc)
    } catch (e: DeadObjectException) {
      (primary as pg).b(e)
    }
  }

  /**
   * The record reaches the `e2.f_2` only when `g9.d_2.o` accepts it against `primary`.
   */
  override fun a(record: o0_2) {
    if (g9.d_2.o(record, primary as e2.w_2)) {
      (secondary as e2.f_2).a(record)
    }
  }

  override fun b(): Any? {
    return (secondary as e2.f_2).b()
  }

  override fun c(adjuster: cu, output: Q0_2, generator: B4_2) {
  }

  override fun d(): Nt {
    return secondary as Nt
  }

  /**
   * Attaches a continuation built from this holder to the task from `primary`, and returns the
   * task that attachment produces.
   */
  override fun e(): b5.o_2 {
    val task = (primary as T4.f_2).e()
    val continuation = D6.c_2(23, this)
    return task.e(b5.i_2.a, continuation)
  }

  override fun f(data: gs) {
    // Program association table: table id 0 with the section syntax indicator set.
    if (data.K() == 0 && (data.K() and 0x80) != 0) {
      data.G(6)
      // One 4-byte entry is consumed per iteration, so for example 12 gives 3 entries.
      val programCount = data.B() / 4
      val reader = secondary as y4_2
      for (index in 0 until programCount) {
        val scratch = primary as nr
        data.H(0, scratch.a, 4)
        scratch.d(0)
        // Each entry is a 16-bit number, 3 skipped bits, then 13 bits. When the number is 0, the
        // 13 bits are skipped; otherwise they are the key.
        val programNumber = scratch.h(16)
        scratch.f(3)
        if (programNumber == 0) {
          scratch.f(13)
        } else {
          val pid = scratch.h(13)
          // Only keys with no entry get one, so repeated tables keep the entries already
          // registered.
          if (reader.f.get(pid) == null) {
            reader.f.put(pid, w4_2(u_2(reader, pid)))
          }
        }
      }
      // Key 0 is removed after every pass, whatever the loop added for it.
      reader.f.remove(0)
    }
  }

  /**
   * With `lookahead`, the node is passed to both sets. Otherwise it goes to the second set only
   * when the first set lacks it.
   */
  fun update(node: G0.G_2, lookahead: Boolean) {
    val secondarySet = secondary as c_2
    val primarySet = primary as c_2
    if (lookahead) {
      primarySet.k(node)
      secondarySet.k(node)
      return
    }
    if (!(primarySet.o as w0_2).contains(node)) {
      secondarySet.k(node)
    }
  }

  /**
   * Kind 8. For each pair in insertion order, the pair goes into two per-base maps on the builder:
   * class to serializer in `o`, and serial name to serializer in `q`. Re-adding the same class
   * with the same serializer succeeds. The same class with a different serializer throws. A serial
   * name already held by another class throws IllegalArgumentException.
   */
  fun registerSerializers(builder: P0.p_2) {
    for (entry in secondary as ArrayList<Pair<*, *>>) {
      val concreteClass = entry.first as KClass<*>
      val concreteSerializer = entry.second as KSerializer<*>
      val baseClass = primary as KClass<*>
      val serialName = concreteSerializer.descriptor.serialName
      val serializersByBase = builder.o as HashMap<Any?, Any?>
      var classMap = serializersByBase[baseClass]
      if (classMap == null) {
        classMap = HashMap<Any?, Any?>()
        serializersByBase[baseClass] = classMap
      }
      val serializers = classMap as MutableMap<Any?, Any?>
      val previous = serializers[concreteClass] as KSerializer<*>?
      val namesByBase = builder.q as HashMap<Any?, Any?>
      var nameMap = namesByBase[baseClass]
      if (nameMap == null) {
        nameMap = HashMap<Any?, Any?>()
        namesByBase[baseClass] = nameMap
      }
      val names = nameMap as MutableMap<Any?, Any?>
      if (previous != null) {
        if (previous != concreteSerializer) {
          throw X8.d_2("Serializer for " + concreteClass + " already registered in the scope of " + baseClass)
        }
        // Dropping the old name first lets an identical re-registration pass the name check below.
        names.remove(previous.descriptor.serialName)
      }
      val previousByName = names[serialName] as KSerializer<*>?
      if (previousByName != null) {
        // `conflicting` is the map entry (class=serializer) that holds the clashing serializer,
        // and the message prints it in that form.
        val conflicting = (serializersByBase[baseClass] as Map<*, *>?)!!.entries.firstOrNull {
          it.value === previousByName
        }
        throw IllegalArgumentException(
            "Multiple polymorphic serializers for base class '" + baseClass + "' have the same serial name '" +
                serialName + "': '" + concreteClass + "' and '" + conflicting + "'",
        )
      }
      serializers[concreteClass] = concreteSerializer
      names[serialName] = concreteSerializer
    }
  }

  /**
   * Marks every position as -1 but keeps the array length, and drops the item list.
   */
  fun reset() {
    val positions = primary as IntArray?
    if (positions != null) {
      Arrays.fill(positions, -1)
    }
    secondary = null
  }

  /**
   * Returns at once when `secondary` is null. Otherwise it completes only when `primary` is an
   * empty list, and then clears both slots.
   */
  fun clearEntries() {
    if (secondary as s0_2? == null) {
      return
    }
    for (callback in primary as List<*>) {
      // No entry can be invoked: a non-null one has the wrong type, a null one fails on invocation.
      if (callback != null) {
        throw ClassCastException()
      }
      val failure = runCatching<Unit> { throw NullPointerException() }.exceptionOrNull()
      if (failure != null) {
        throw NullPointerException()
      }
    }
    primary = emptyList<Any?>()
    secondary = null
  }

  /**
   * Kind 19. Any throwable from the remote call becomes `Zt`, and is then rethrown as `Tl`
   * carrying the original cause.
   */
  @Throws(Tl::class)
  override fun k(flag: Boolean, context: Context, listener: Bk) {
    try {
      val adapter = (primary as eq).b as fu
      adapter.b(flag)
      try {
        adapter.a.Q1(Q4.b_2(context))
      } catch (e: Throwable) {
        throw Zt(e)
      }
    } catch (e: Zt) {
      throw Tl(e.cause)
    }
  }

  /**
   * With `lookahead`, only the first set is checked; otherwise a node counts if either set holds
   * it.
   */
  fun containsNode(node: G0.G_2, lookahead: Boolean): Boolean {
    val contained = ((primary as c_2).o as w0_2).contains(node)
    if (lookahead) {
      return contained
    }
    return contained || ((secondary as c_2).o as w0_2).contains(node)
  }

  fun hasEntry(id: i_2): Boolean {
    return synchronized(primary!!) {
      (secondary as LinkedHashMap<*, *>).containsKey(id)
    }
  }

  /**
   * Afterwards the array length is always greater than `position`. A null array starts at
   * max(position, 10) + 1 slots: 11 for position 3, 41 for position 40. Otherwise the length
   * doubles until it exceeds `position`: 11 becomes 22, then 44, for position 30. New slots are
   * filled with -1.
   */
  fun ensureCapacity(position: Int) {
    val positions = primary as IntArray?
    if (positions == null) {
      val created = IntArray(Math.max(position, 10) + 1)
      primary = created
      Arrays.fill(created, -1)
      return
    }
    if (position >= positions.size) {
      var length = positions.size
      while (length <= position) {
        length *= 2
      }
      val grown = IntArray(length)
      primary = grown
      System.arraycopy(positions, 0, grown, 0, positions.size)
      Arrays.fill(grown, positions.size, grown.size, -1)
    }
  }

  fun getLongPreference(key: String?): Long? {
    // The key is bound to placeholder 1.
    val statement = R2.k.b("SELECT long_value FROM Preference where `key`=?", 1)
    statement.E(key, 1)
    val database: WorkDatabase = primary as WorkDatabase_Impl
    database.b()
    val cursor = database.m(statement)
    try {
      // Returns null both when no row matches and when the stored value is SQL NULL. The finally
      // block closes the cursor and releases the statement even if reading throws.
      return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getLong(0) else null
    } finally {
      cursor.close()
      statement.c()
    }
  }

  /**
   * `o()` is reached only when `m` returns without throwing, and `k()` runs in every case.
   */
  fun insertItem(preference: d_2) {
    val database: WorkDatabase = primary as WorkDatabase_Impl
    database.b()
    database.c()
    try {
      (secondary as b_2).m(preference)
      database.o()
    } finally {
      database.k()
    }
  }

  /**
   * Kind 14 forwards the result and kind 17 hands the string and callback to the result. Kind 18
   * answers with the descriptor. Every other kind re-queues `item`.
   */
  override fun q(result: Any?) {
    when (kind) {
      14 -> (primary as rg).l(result)

      17 -> (result as xh).e1(primary as String, secondary as dc)

      18 -> {
        val descriptor = result as ParcelFileDescriptor
        try {
          val flags = l4.r_2.e
          // When this flag is false, only `B1` is called. When it is true, `S2` also receives the
          // request, stamped first with the current time if the second flag is true.
          val useExtendedCall = flags.c.a(ja.V2) as Boolean
          val callback = secondary as Qe
          if (!useExtendedCall) {
            callback.B1(descriptor)
            return
          }
          val recordStart = flags.c.a(ja.W2) as Boolean
          val request = primary as Te
          if (recordStart) {
            val extras: BaseBundle? = request.y
            if (extras != null) {
              extras.putLong("binder-call-start", System.currentTimeMillis())
            }
          }
          callback.S2(descriptor, request)
        } catch (e: RemoteException) {
          A_2.l("Service can't call client", e)
        }
      }

      else -> {
        // Under the queue's lock, the item goes to the front, so it is taken next, and `g()` runs
        // only when `queue.m` is 1.
        val queue = secondary as u_2
        synchronized(queue) {
          queue.q = null
          (queue.p as ArrayDeque<Any?>).addFirst(primary as mt)
          if (queue.m == 1) {
            queue.g()
          }
        }
      }
    }
  }

  /**
   * True when either set is non-empty.
   */
  fun hasPending(): Boolean {
    return !(((secondary as c_2).o as w0_2).isEmpty() && ((primary as c_2).o as w0_2).isEmpty())
  }

  /**
   * Kind 23. Only acts when `position` is inside the array. For example, with 11 slots, position 2
   * and count 3: slots 2..7 move to 5..10, the old 8..10 are lost, 2..4 become -1, and an item at
   * 4 moves to 7 while one at 1 stays.
   */
  fun insertGap(position: Int, count: Int) {
    val positions = primary as IntArray?
    if (positions != null && position < positions.size) {
      val end = position + count
      ensureCapacity(end)
      val grown = primary as IntArray
      System.arraycopy(grown, position, grown, end, grown.size - position - count)
      Arrays.fill(primary as IntArray, position, end, -1)
      val items = secondary as ArrayList<k0_2>?
      if (items != null) {
        for (index in items.size - 1 downTo 0) {
          val item = (secondary as ArrayList<k0_2>)[index]
          val itemPosition = item.m
          if (itemPosition >= position) {
            item.m = itemPosition + count
          }
        }
      }
    }
  }

  /**
   * Same setup, but the slots shift left. With 11 slots, position 2 and count 3: slots 5..10 move
   * to 2..7 and 8..10 become -1. An item at 3 is removed, and one at 6 becomes 3.
   */
  fun removeRange(position: Int, count: Int) {
    val positions = primary as IntArray?
    if (positions != null && position < positions.size) {
      val end = position + count
      ensureCapacity(end)
      val grown = primary as IntArray
      System.arraycopy(grown, end, grown, position, grown.size - position - count)
      val shifted = primary as IntArray
      Arrays.fill(shifted, shifted.size - count, shifted.size, -1)
      val items = secondary as ArrayList<k0_2>?
      if (items != null) {
        // Walking backwards means `removeAt` never shifts an entry that has not been visited yet.
        for (index in items.size - 1 downTo 0) {
          val item = (secondary as ArrayList<k0_2>)[index]
          val itemPosition = item.m
          if (itemPosition >= position) {
            if (itemPosition < end) {
              (secondary as ArrayList<k0_2>).removeAt(index)
            } else {
              item.m = itemPosition - count
            }
          }
        }
      }
    }
  }

  fun removeEntry(id: i_2): i3.l_2? {
    return synchronized(primary!!) {
      (secondary as LinkedHashMap<*, *>).remove(id) as i3.l_2?
    }
  }

  /**
   * Matches are gathered into a separate map first, because removing from `tokens` while iterating
   * its entries would throw ConcurrentModificationException. The removed tokens are returned in
   * insertion order.
   */
  fun removeByWorkSpecId(workSpecId: String): List<Any?> {
    return synchronized(primary!!) {
      val tokens = secondary as LinkedHashMap<Any?, Any?>
      val matching = LinkedHashMap<Any?, Any?>()
      for (entry in tokens.entries) {
        if ((entry.key as i_2).a == workSpecId) {
          matching[entry.key] = entry.value
        }
      }
      for (id in matching.keys) {
        (secondary as LinkedHashMap<Any?, Any?>).remove(id as i_2)
      }
      matching.values.toList()
    }
  }

  /**
   * Pairs are kept in call order, and `registerSerializers` checks them in that order.
   */
  fun addSubclass(subclass: KClass<*>?, serializer: KSerializer<*>) {
    (secondary as ArrayList<Any?>).add(Pair(subclass, serializer))
  }

  /**
   * Kind 14 calls the fallback and kind 17 ignores the error. Kind 18 reports it to the client:
   * the error's own message is used unless `Vd.o` flags it, in which case `adError.n` is used. Any
   * other kind only clears `queue.q` and does not re-queue `item`, unlike `q`.
   */
  override fun z(error: Throwable) {
    when (kind) {
      14 -> (secondary as qg).a_4()

      17 -> {
      }

      18 -> try {
        val callback = secondary as Qe
        val adError = dl.l(error)
        val message = if (Vd.o(error.message)) adError.n else error.message
        callback.G0(p4.m_2(message, adError.m))
      } catch (e: RemoteException) {
        A_2.l("Service can't call client", e)
      }

      else -> {
        val queue = secondary as u_2
        synchronized(queue) {
          queue.q = null
        }
      }
    }
  }

    /**
     * Requires `target` built as kind 22 and a `source` whose `n` is an `Ew` and whose `o` is a
     * `LongArray`; any other types throw ClassCastException. Each of the four calls passes one
     * target array first, then two source arrays.
     */
    fun combine(target: MultiTypeHolderUncalled, source: c_2) {
      val targetPoint = target.primary as Ew
      val targetFirst = targetPoint.b as LongArray
      val sourcePoint = source.n as Ew
      val sourceFirst = sourcePoint.b as LongArray
      val sourceExtra = source.o as LongArray
      eL.V(targetFirst, sourceFirst, sourceExtra)
      val targetSecond = targetPoint.c as LongArray
      val sourceSecond = sourcePoint.c as LongArray
      val sourceThird = sourcePoint.d as LongArray
      eL.V(targetSecond, sourceSecond, sourceThird)
      eL.V(targetPoint.d as LongArray, sourceThird, sourceExtra)
      eL.V(target.secondary as LongArray, sourceFirst, sourceSecond)
    }

}

// Kind 4's constructor: the Play In-App Review library's review manager (its service and a main-looper
// handler), which MainActivityTask built for its review prompt; that prompt now asks the served library
// (ReviewManagerFactory), so nothing builds it.
private class MultiTypeHolderReviewKind {
  var kind: Int = 0
  var primary: Any? = null
  var secondary: Any? = null

  /**
   * The handler is bound to the main looper, so work posted through it runs on the main thread
   * whichever thread built this holder.
   */
  constructor(listener: J5.f_2) {
    kind = 4
    secondary = Handler(Looper.getMainLooper())
    primary = listener
  }
}
