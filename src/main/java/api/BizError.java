/*
 * Represents a business-level failure result with an integer code and a message, compared and
 * hashed by value over both fields.
 */
package api;

import kotlin.jvm.internal.Intrinsics;

public final class BizError<T> extends ApiResult<T> {
    public final int code;
    public final String msg;

    public BizError(int code, String msg) {
        super();
        this.code = code;
        this.msg = msg;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BizError)) {
            return false;
        } else {
            BizError<?> other = (BizError<?>)object;
            // Equal only when the codes match and the messages are equal; any other ApiResult
            // subtype is unequal.
            if (this.code != other.code) {
                return false;
            } else {
                return Intrinsics.areEqual(this.msg, other.msg);
            }
        }
    }

    public int hashCode() {
        int result = this.code;
        // For code 2 the hash is 62 plus the message's hash code.
        result = result * 31 + this.msg.hashCode();
        return result;
    }

    public String toString() {
        return "BizError(code=" + this.code + ", msg=" + this.msg + ")";
    }
}
