/*
 * Hands out slots from a growable array under the pool's monitor and resumes a released slot's
 * waiters afterwards.
 */
package app.flow.internal

abstract class SlotPool<S : Slot<*>> {
	private var slots: Array<S?>? = null

	private var size = 0

	private var nextIndex = 0

	@Suppress("UNCHECKED_CAST")
	protected fun acquire(): S {
		synchronized(this) {
			// The array starts at 2 and doubles once size reaches its length, e.g. 2 of 2 in use
			// grows it to 4.
			val slots = slots.let { slots ->
				if (slots == null) {
					newSlotArray(2).also { this.slots = it }
				} else if (size >= slots.size) {
					slots.copyOf(slots.size * 2).also { this.slots = it }
				} else {
					slots
				}
			}

			var index = nextIndex

			// walk the slots round-robin until one can be taken
			var slot: S?
			do {
				// Empty positions get a slot lazily; the search resumes where the last acquire
				// stopped, wrapping to 0.
				slot = slots[index] ?: createSlot().also { slots[index] = it }
				index++
				if (index >= slots.size) {
					index = 0
				}
			} while (!(slot!! as Slot<SlotPool<S>>).tryAcquire(this))

			nextIndex = index
			size++
			return slot
		}
	}

	@Suppress("UNCHECKED_CAST")
	protected fun release(slot: S) {
		val waiters = synchronized(this) {
			--size

			if (size == 0) {
				nextIndex = 0
			}

			(slot as Slot<SlotPool<S>>).takeWaiters(this)
		}

		// Waiters resume after the lock is left, so the resumed code does not run inside the
		// pool's lock.
		for (waiter in waiters) {
			waiter?.resumeWith(Result.success(Unit))
		}
	}

	protected abstract fun newSlotArray(size: Int): Array<S?>

	protected abstract fun createSlot(): S

	protected fun getSlots(): Array<S?>? {
		return slots
	}
}
