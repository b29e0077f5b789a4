/*
 * Enum constants whose names go out unchanged as Sensors event names via name(), so renaming a
 * constant renames the tracked event.
 */
package app.analytics;

public enum EventName {
    babycolor_pageview,
    babycolor_click,

    babycolor_success,
    babycolor_error,

    page,
    pos,
    babycolor_pushopen,
    babycolor_net_request,
    babycolor_impression,
    babycolor_ad_view,
    babycolor_ad_finished,
    ad_source,
    babycolor_toast,
    babycolor_show,
    babycolor_urlopen,
    babycolor_account,
    notice_token
}
