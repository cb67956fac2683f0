package pickers

import app.catalog.Chip2

/**
 * Key and content-type lambdas of the lazy lists whose items are a list's elements (the shrinker
 * merged them into one class): [kind] picks the body, [items] is the list the index reads.
 * Kind 0 is the key of the widget browser's chip row (app.lazylist.DispatchLambda kind 3): a chip's
 * key, or its label for the "all" chip, which has no key. Kind 1 is that row's content type: none
 * (null), Compose's default. Kinds 6 and 7 (the studio preset grid's) are not written: nothing in
 * the tree shows the presets they read.
 */
class ItemKeys(@JvmField val items: List<*>, @JvmField val kind: Int) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = when (kind) {
    0 -> (items[index] as Chip2).let { it.key ?: it.label }
    1 -> null
    else -> throw IllegalStateException("ItemKeys kind $kind is not written")
  }
}
