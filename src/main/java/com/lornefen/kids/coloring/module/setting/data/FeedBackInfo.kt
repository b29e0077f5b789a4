/*
 * Holds one feedback submission: text fields for the feedback, contact details, client and app
 * build, plus attached files and a nested description of the device. Equality and hashing are
 * written by hand so that the file array is compared by its contents rather than by reference.
 * Every other field uses its own equals.
 */
package com.lornefen.kids.coloring.module.setting.data

import androidx.annotation.Keep

import java.io.File

@Keep
class FeedBackInfo {
    var clientKey: String = ""          //Client identification
    var feedbackType: String = ""       //Feedback type
    var feedbackContent: String = ""    //Feedback content
    var clientLocale: String = ""       //Language
    var uid: String = ""
    var contactType: String = ""        //Contact type
    var contact: String = ""            //Contact information
    var sign: String = ""
    var versionName: String = ""        //App version
    var versionCode: String = ""        //App Build number
    /**
     * This array is compared element by element in equals and hashCode, so two separate empty
     * arrays count as equal.
     */
    var file: Array<File> = emptyArray()
    /**
     * This defaults to a device info with all default values, and because it is a data class it
     * compares by field values.
     */
    var deviceInfo: FeedbackDeviceInfo = FeedbackDeviceInfo()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedBackInfo) return false
        if (clientKey != other.clientKey) return false
        if (feedbackType != other.feedbackType) return false
        if (feedbackContent != other.feedbackContent) return false
        if (clientLocale != other.clientLocale) return false
        if (uid != other.uid) return false
        if (contactType != other.contactType) return false
        if (contact != other.contact) return false
        if (sign != other.sign) return false
        if (versionName != other.versionName) return false
        if (versionCode != other.versionCode) return false
        // contentEquals compares the File entries in order, so the same files listed in a
        // different order make the objects unequal.
        if (!file.contentEquals(other.file)) return false
        if (deviceInfo != other.deviceInfo) return false

        return true
    }

    /**
     * Each field's hash is folded in with the multiply-by-31 scheme, in the same field order as
     * equals, so equal objects give equal hashes. Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = clientKey.hashCode()
        result = 31 * result + feedbackType.hashCode()
        result = 31 * result + feedbackContent.hashCode()
        result = 31 * result + clientLocale.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + contactType.hashCode()
        result = 31 * result + contact.hashCode()
        result = 31 * result + sign.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + versionCode.hashCode()
        result = 31 * result + file.contentHashCode()
        result = 31 * result + deviceInfo.hashCode()
        return result
    }

}
