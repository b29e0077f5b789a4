/*
 * Property references extend CallableReference and answer isConst and isLateinit by asking the
 * reflected KProperty, which getReflected obtains by casting the parent's reflected callable.
 * Comparison with a plain KProperty goes through compute(), and toString uses a fixed text when
 * compute() returns the reference itself.
 */
package app.kotlinjvm

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KProperty

/**
 * Base for property references; two references are equal when owner, name, signature
 * and bound receiver match.
 */
abstract class AbstractPropertyReference : CallableReference, KProperty<Any?> {
    override val isConst: Boolean
        get() = getReflected().isConst

    override val isLateinit: Boolean
        get() = getReflected().isLateinit

    constructor() : super()
    constructor(receiver: Any?) : super(receiver)
    /**
     * Only bit 0 of flags reaches the parent, as a boolean: flags 3 gives true, flags 2 gives
     * false.
     */
    constructor(receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int)
            : super(receiver, owner, name, signature, (flags and 1) == 1)

    public override fun getReflected(): KProperty<*> {
        // A ClassCastException is thrown if the parent's reflected callable is not a KProperty.
        return super.getReflected() as KProperty<*>
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is AbstractPropertyReference) {
            return owner == other.owner &&
                    name == other.name &&
                    signature == other.signature &&
                    boundReceiver == other.boundReceiver
        }
        if (other is KProperty<*>) {
            return other == compute()
        }
        return false
    }

    override fun hashCode(): Int {
        // The bound receiver is left out of the hash, so references that differ only in receiver
        // share a hash code, which equals allows.
        return ((owner.hashCode() * 31 + name.hashCode()) * 31) + signature.hashCode()
    }

    override fun toString(): String {
        val reflected = compute()
        // compute() returning this means no separate reflected object exists, so the fallback text
        // is used.
        return if (reflected !== this) reflected.toString()
        else "property " + name + " (Kotlin reflection is not available)"
    }
}
