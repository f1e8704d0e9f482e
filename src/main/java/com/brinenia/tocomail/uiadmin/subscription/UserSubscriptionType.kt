/*
 * Maps each subscription state to what a subscription screen shows for it: title and subtitle
 * strings and colors, which subtitle rows are visible, and which button layout or refresh action
 * applies. Each constant carries a SubType, and the text-visibility checks group states by it,
 * while the other checks match constants directly. Callers pass an already formatted expiration
 * date and an expiry flag, because nothing here computes dates. setTitle1Text writes straight into
 * a TextView, and for freemium states it also attaches a click listener that opens
 * AdminSubscriptionInfoActivity.
 */
package com.brinenia.tocomail.uiadmin.subscription

import android.app.Activity
import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import com.brinenia.tocoboxcommon.utils.TextUtils
import com.brinenia.tocomailmain.R

/**
 * isTrial defaults to false, and only New sets it to true. subType drives the isTextVisible,
 * isTextTrialVisible and isYearTextVisible checks below.
 */
enum class UserSubscriptionType(
    val isTrial: Boolean = false,
    val subType: SubType,
) {
    OldFreemium(subType = SubType.TEXT),
    NewFreemium(subType = SubType.TEXT),
    New(isTrial = true, subType = SubType.TRIAL_TEXT),
    Old(subType = SubType.TEXT),
    Canceled(subType = SubType.TEXT),
    Unlim(subType = SubType.UNLIM),
    Trial(subType = SubType.TRIAL_TEXT),
    Month(subType = SubType.TEXT),
    Year(subType = SubType.YEAR_TEXT),
    Manual(subType = SubType.TEXT),
    FreemiumToPremium(subType = SubType.TEXT),
    Pending(subType = SubType.PENDING),
    IllegalToken(subType = SubType.ILLEGAL_TOKEN)
    ;

    @ColorRes
    fun getTitleTextColor(): Int = when (this) {
        OldFreemium, Old, Canceled,
        New,
        NewFreemium
        -> R.color.brinenia_red

        else
        -> R.color.brinenia_link
    }

    /**
     * This when has no else branch, so adding a constant breaks compilation until it gets a title
     * here. vendor is used only for Trial, Month, Year, Manual and Pending, and
     * formatedExpirationDate only for FreemiumToPremium.
     */
    fun getTitle(context: Context, vendor: String, formatedExpirationDate: String): String =
        when (this) {
            Trial -> context.getString(
                R.string.subs_your_n_subscription_is_active, vendor
            )

            Month -> context.getString(
                R.string.subs_your_n_subscription_is_active_month, vendor
            )

            Year -> context.getString(
                R.string.subs_your_n_subscription_is_active_year, vendor
            )

            NewFreemium,
            OldFreemium
            -> context.getString(R.string.subs_you_are_not_subscribed)

            New,
            Old
            -> context.getString(R.string.subs_you_are_not_subscribed)

            Unlim -> context.getString(R.string.subs_you_have_the_unlimited_subscription)
            Canceled -> context.getString(R.string.subs_your_subscription_was_cancelled)
            Manual -> context.getString(R.string.subs_your_n_subscription_is_active, vendor)
            Pending -> context.getString(R.string.subscription_delay, vendor)
            IllegalToken -> context.getString(R.string.subscription_illegal)
            FreemiumToPremium -> context.getString(R.string.subs_your_free_access_ends_on_, formatedExpirationDate)
        }

    /**
     * These are the same nine states that setTitle1Text fills. Unlim, FreemiumToPremium, Pending
     * and IllegalToken hide the first subtitle.
     */
    val isSubTitle1Visible: Boolean
        get() = listOf(
            NewFreemium,
            OldFreemium,
            New,
            Old,
            Canceled,
            Trial,
            Month,
            Year,
            Manual,
        ).contains(this)

    @ColorRes
    fun getSubTitle1TextColor(isExpirationDateExpired : Boolean): Int = when (this) {
        Old
        -> R.color.brinenia_red

        Trial,
        Month,
        Year
        -> if (isExpirationDateExpired) R.color.brinenia_red else R.color.brinenia_link

        Manual
        -> R.color.brinenia_link

        else
        -> R.color.brinenia_dark_gray
    }

    /**
     * States outside the nine listed in isSubTitle1Visible fall to the empty else, so the TextView
     * keeps whatever text and listener it already had.
     */
    fun setTitle1Text(
        activity: Activity, textView: TextView, formatedExpirationDate: String, isExpirationDateExpired: Boolean
    ) {
        when (this) {
            New -> {
                textView.setText(R.string.subs_new_user_sub_text)
            }

            Old -> {
                textView.text = textView.context.getString(
                    R.string.subs_your_subscription_is_expired_on_, formatedExpirationDate
                )
            }

            Canceled -> {
               textView.setText(R.string.subs_cancelled_user_sub_text)
            }

            Manual -> {
                textView.text = textView.context.getString(
                    R.string.subs_manual_user_time_text, formatedExpirationDate
                )
            }

            // An expired trial uses the same payment-due wording as an expired Month or Year.
            Trial
            -> textView.text = if (isExpirationDateExpired) {
                textView.context.getString(
                    R.string.subs_payment_was_due_on_, formatedExpirationDate
                )
            } else {
                textView.context.getString(
                    R.string.subs_your_free_trial_expires_on_, formatedExpirationDate
                )
            }

            Month,
            Year
            -> textView.text = if (isExpirationDateExpired) {
                textView.context.getString(
                    R.string.subs_payment_was_due_on_, formatedExpirationDate
                )
            } else {
                textView.context.getString(
                    R.string.subs_next_payment, formatedExpirationDate
                )
            }

            OldFreemium,
            NewFreemium
            -> {
                TextUtils.underlineBoldPart(
                    textView,
                    textView.context.getString(R.string.please_subscribe_to_get_your),
                    textView.context.getString(R.string.please_subscribe_to_get_your_link_text)
                )
                // The listener covers the whole TextView, not only the underlined link part, and
                // it is set in this branch alone.
                textView.setOnClickListener { AdminSubscriptionInfoActivity.show(activity) }
            }
            else -> {/*Nothing*/}
        }
    }

    /**
     * Only Old and Canceled, the two states for which getSubTitle2Text returns non-empty text.
     */
    val isSubTitle2Visible: Boolean
        get() = listOf(
            Old, Canceled
        ).contains(this)

    fun getSubTitle2Text( context: Context, formatedExpirationDate: String): String = when (this) {
        Old -> context.getString(R.string.subs_old_user_sub_text)
        Canceled -> context.getString(R.string.subs_cancelled_user_time_text, formatedExpirationDate)
        else -> ""
    }

    @ColorRes
    fun getSubTitle2TextColor(): Int = when (this) {
        Canceled -> R.color.brinenia_red
        else -> R.color.brinenia_dark_gray
    }

    fun isRefreshButton(): Boolean {
        return this == Pending
    }

    /**
     * True only for Month on an Android vendor, which is the same condition as
     * isNeedToCancelLastSubs.
     */
    fun isOneOptionButtons(isAndroidVendor: Boolean): Boolean {
        return listOf(
            Month
        ).contains(this) && isAndroidVendor
    }

    /**
     * Month is not in this list, so isOneOptionButtons and isTwoOptionsButtons are never both
     * true.
     */
    fun isTwoOptionsButtons(): Boolean {
        return listOf(
            NewFreemium,
            OldFreemium,
            New,
            Old,
            FreemiumToPremium,
            Canceled,
        ).contains(this)
    }

    fun isNeedToCancelLastSubs(isAndroidVendor: Boolean): Boolean {
        return this == Month && isAndroidVendor
    }

    /**
     * TEXT covers seven states, including Month and Manual. So Manual passes both this check and
     * isManualUserTextVisible.
     */
    fun isTextVisible(): Boolean {
        return this.subType == SubType.TEXT
    }

    /**
     * TRIAL_TEXT belongs to New and Trial only.
     */
    fun isTextTrialVisible(): Boolean {
        return this.subType == SubType.TRIAL_TEXT
    }

    fun isYearTextVisible(): Boolean {
        return this.subType == SubType.YEAR_TEXT
    }

    fun isManualUserTextVisible(): Boolean {
        return this == Manual
    }

    /**
     * PENDING, UNLIM and ILLEGAL_TOKEN each belong to a single constant, and none of the
     * visibility checks in this enum read them.
     */
    enum class SubType {
        TEXT,
        TRIAL_TEXT,
        YEAR_TEXT,
        PENDING,
        UNLIM,
        ILLEGAL_TOKEN,
    }
}
