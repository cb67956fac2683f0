package com.cyvinix.one4widgets.studio

/**
 * A pin request just stored (a pin_requests row not yet bound): [token] names it in the launcher's
 * callback (cyvinix://pin/<token>, StudioPinReceiver) and in StudioPinStore.discard.
 */
class PendingPin(@JvmField val token: String, @JvmField val createdAt: Long)
