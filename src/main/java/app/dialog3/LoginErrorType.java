/*
 * Gives each login and registration outcome a numeric code and builds the Android dialog that
 * reports it. Each constant overrides create: it fills in the caller's AlertDialog.Builder and
 * returns the built dialog. Most constants hand a message id and the shared confirm label to
 * LoginUtils.createDialog. The others set a title, message, custom view or second button directly.
 * getErrorCategory maps a constant by name onto LoginErrorCode, except seven prompt-style
 * constants, which map to NON_ERROR. Because the builder is changed in place, callers should pass
 * a fresh builder for each dialog.
 */
package app.dialog3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privovio.shaogaoinvoice.R;

/**
 * 登入錯誤碼。
 */
public enum LoginErrorType implements DialogFactory{
    /**
     * Code 1, the lowest. Like every constant that hands off to LoginUtils.createDialog, it passes
     * only positiveListener, so negativeListener is ignored. Only the six constants that call
     * setNegativeButton use it: codes 9, 18, 37, 39, 40 and 57.
     */
    LOGIN_FAILED(1) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            // Every constant that hands off to the helper passes arguments in this order: the
            // builder, the literal "dialogBuilder", the message id, the confirm label id,
            // positiveListener, then the literal "dialogBuilder.create()". Only the message id
            // changes from one constant to the next, so adding a similar error means copying this
            // call with a new string id.
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_login_unexception_error_message,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Uses almevia_login_cancel_title as the message text, through the same single-button
     * helper as the errors.
     */
    LOGIN_CANCEL(2) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener) {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_login_cancel_title,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 3 uses the combined account-or-password string. WRONG_ACCOUNT_PASSWORD_MOBILE (41) uses
     * the separate almevia_wrong_password_input id, so the two can be reworded independently.
     */
    WRONG_ACCOUNT_OR_PASSWORD(3) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener) {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_wrong_account_password_input,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 4 builds the dialog itself instead of calling the helper. It sets a message and one
     * confirm button, with no title.
     */
    REGISTRATION_UNFINISHED(4) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener) {
            // The setters return the same builder, so the chain only records settings; nothing is
            // shown until create runs below.
            dialogBuilder
                .setMessage(R.string.almevia_registration_has_not_finish)
                .setPositiveButton(R.string.login_library_dialog_confirm, positiveListener);
            // create reads everything the builder holds at this point. A title, view or cancelable
            // flag left on a reused builder by an earlier constant would also appear in this
            // dialog.
            final AlertDialog dialog = dialogBuilder.create();

            return dialog;
        }
    },
    /**
     * Code 5 uses a different string id from MEMBER_IS_NOT_EXISTED_MOBILE_LOGIN (42), even though
     * both name a member that does not exist for a mobile number.
     */
    MEMBER_IS_NOT_EXISTED_MOBILE_FORGOT(5) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener) {
            return
                LoginUtils.createDialog(
                    dialogBuilder, "dialogBuilder", R.string.almevia_member_not_existed_mobile_forgot,
                    R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 6 sets a title and a confirm button but no message. The title is the only text the user
     * sees.
     */
    ALREADY_APPLIED(6) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener) {
            // These are separate statements rather than a chain, but the effect is the same
            // because every setter acts on the one shared builder.
            dialogBuilder.setTitle(R.string.almevia_already_applied_title);
            dialogBuilder.setPositiveButton(R.string.login_library_dialog_confirm, positiveListener);
            final AlertDialog dialog = dialogBuilder.create();

            return dialog;
        }
    },
    /**
     * Code 7 shows the almevia_unknown_host_error text through the single-button helper.
     */
    NETWORK_ERROR(7) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return
                LoginUtils.createDialog(
                    dialogBuilder, "dialogBuilder", R.string.almevia_unknown_host_error,
                    R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    SERVER_ERROR(8) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener) {
            return
                LoginUtils.createDialog(
                    dialogBuilder, "dialogBuilder", R.string.almevia_server_error,
                    R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 9 is a two-button dialog with a title and no message. Positive uses the confirm label
     * and negative uses the cancel label. Unlike the helper-based errors, it passes on
     * negativeListener.
     */
    APPLICATION_CLOSE(9) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            // If either listener is null, its button is still shown. Clicking it then only
            // dismisses the dialog without a callback.
            dialogBuilder.setTitle(R.string.almevia_application_close_title)
                .setPositiveButton(R.string.login_library_dialog_confirm, positiveListener)
                .setNegativeButton(R.string.login_library_dialog_cancel, negativeListener);
            final AlertDialog dialog = dialogBuilder.create();

            return dialog;
        }
    },
    /**
     * almevia_wrong_format_title is shown as the message, not as a title.
     */
    WRONG_FORMAT(10) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return
                LoginUtils.createDialog(
                    dialogBuilder, "dialogBuilder", R.string.almevia_wrong_format_title,
                    R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 11 shares its title id with GET_FORGOTPASSWORD_EMAIL_LINK (36). Only the message
     * differs, with a cellphone text here and an email text there.
     */
    GET_FORGOTPASSWORD_CELLPHONE_LINK(11) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            // Title, message and one confirm button. The negative listener is not used.
            dialogBuilder
                .setTitle(R.string.almevia_get_forgotPassword_link_title)
                .setMessage(R.string.almevia_get_forgotPassword_link_cellphone_msg)
                .setPositiveButton(R.string.login_library_dialog_confirm, positiveListener);
            final AlertDialog dialog = dialogBuilder.create();

            return dialog;
        }
    },
    /**
     * Code 12 is a general error text, separate from DEFAULT_EXCEPTION (28), which has its own
     * string. getErrorCategory maps this constant to LoginErrorCode.valueOf("DEFAULT_ERROR").
     */
    DEFAULT_ERROR(12) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return
                LoginUtils.createDialog(
                    dialogBuilder, "dialogBuilder", R.string.almevia_default_error,
                    R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 13 is for a mobile number that is already registered. ALREADY_REGISTRY_EMAIL (51) and
     * CELLPHONE_IS_ALREADY_REGISTRY (24) each use a different string id.
     */
    ALREADY_REGISTRY_MOBILE(13) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return
                LoginUtils.createDialog(
                    dialogBuilder, "dialogBuilder", R.string.almevia_already_registry_mobile,
                    R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 14 uses the registry verify-code failure text. It is separate from SMS_SEND_FAILED (50)
     * and VERIFY_CODE_WRONG (21).
     */
    GET_VERIFYCODE_FAILED(14) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_registry_get_verifyCode_failed_text,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 15 shows the send-letter failure text with a single confirm button.
     */
    SEND_LETTER_FAILED(15) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_send_letter_failed_text,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 16 is one of the seven constants that getErrorCategory maps to NON_ERROR. It is built
     * directly with a title, a message and one confirm button.
     */
    REGISTRY_EMAIL_SUCCESS(16) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener) {
            dialogBuilder.setTitle(R.string.almevia_registry_email_success_title)
                .setMessage(R.string.almevia_registry_email_success_text)
                .setPositiveButton(R.string.login_library_dialog_confirm, positiveListener);
            final AlertDialog dialog = dialogBuilder.create();

            return dialog;
        }
    },
    /**
     * Code 17 shows almevia_is_in_blackList_text with a single confirm button.
     */
    IS_IN_BLACKLIST(17) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_is_in_blackList_text,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 18 has a title, a message and two buttons with their own labels. Positive uses the
     * resend-verify-code label and negative uses the back-to-previous-page label.
     */
    OPERATION_OVERTIME(18) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            // setCancelable(false) stops the back key and outside taps from dismissing the dialog,
            // so the user has to pick one of the two buttons. The flag stays on the builder, so a
            // builder reused afterwards would also make the next dialog non-cancelable.
            dialogBuilder.setTitle(R.string.almevia_operation_is_overTime_text)
                .setMessage(R.string.almevia_operation_is_overtime_message)
                .setPositiveButton(R.string.almevia_reSend_verifyCode_dialog_confirm, positiveListener)
                .setNegativeButton(R.string.almevia_back_to_before_page_text, negativeListener)
                .setCancelable(false);
            final AlertDialog dialog = dialogBuilder.create();

            return dialog;
        }
    },
    SERVICE_NOT_INIT(19) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            // Uses the same almevia_server_error text as SERVER_ERROR and ARGUMENTS_WRONG.
            // The user cannot tell these three apart from the dialog, only the caller can through
            // the type or code. Editing that string changes all three.
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_server_error,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 20 uses the shared server error text. ARGUMENTS_WRONG_ACCOUNT_INFO (47) uses
     * almevia_get_member_data_failed instead.
     */
    ARGUMENTS_WRONG(20) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_server_error,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 21 is for a wrong verify code. CAPTCHA_VERIFY_FAILED (58) has its own string and maps
     * to NON_ERROR, while this constant maps by name.
     */
    VERIFY_CODE_WRONG(21) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_verify_code_wrong,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 22 shows the register-info retrieval failure text with a single confirm button.
     */
    CANNOT_GET_REGISTER_INFO(22) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_cannot_get_register_info,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 23 shows the check-register failure text with a single confirm button.
     */
    CHECK_REGISTER_FAILED(23) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_check_register_failed,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 24 uses a different string id from ALREADY_REGISTRY_MOBILE (13), so the two messages
     * can differ.
     */
    CELLPHONE_IS_ALREADY_REGISTRY(24) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_cellphone_is_already_registry,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 25 shows the general register failure text with a single confirm button.
     */
    REGISTER_FAILED(25) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_register_failed,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 26 shows the update-register-status failure text with a single confirm button.
     */
    UPDATE_REGISTER_STATUS_FAILED(26) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_update_register_status_failed,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    GET_AUTH_FAILED(27) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            // almevia_get_member_data_failed is shared by six types: this one,
            // GET_MEMBERPROFILE_FAILED, INCORRECT_IDENTITY_RECOGNITION, GET_LOGIN_ACCOUNT_FAILED,
            // ARGUMENTS_WRONG_ACCOUNT_INFO and GET_ACCOUNT_INFO_FAILED. A text change reaches all
            // of them.
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_get_member_data_failed,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 28 uses almevia_default_exception_text, which is separate from the
     * almevia_default_error string used by code 12.
     */
    DEFAULT_EXCEPTION(28) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_default_exception_text,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 29 shows the same text as GET_AUTH_FAILED. getErrorCategory still tells them apart,
     * because it maps by constant name and not by string.
     */
    GET_MEMBERPROFILE_FAILED(29) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_get_member_data_failed,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 30 uses the shared member-data failure text.
     */
    INCORRECT_IDENTITY_RECOGNITION(30) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_get_member_data_failed,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 31 uses the shared member-data failure text.
     */
    GET_LOGIN_ACCOUNT_FAILED(31) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_get_member_data_failed,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 32 is for a cellphone that is registered but not verified. It has its own string,
     * separate from codes 13 and 24.
     */
    CELLPHONE_HAS_REGISTER_NOT_VERIFY(32) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return
                LoginUtils.createDialog(
                    dialogBuilder, "dialogBuilder", R.string.almevia_cellphone_has_register_not_verify_text,
                    R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    APPID_IS_NOT_PRESENCE(33) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            // Shares almevia_server_error_mobile_login with GET_FOLLOWUP_CHANNEL_ERROR.
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_server_error_mobile_login,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 34 shows the same mobile-login server text as code 33.
     */
    GET_FOLLOWUP_CHANNEL_ERROR(34) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_server_error_mobile_login,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 35 sets nothing on the builder and ignores both listeners. The returned dialog holds
     * only what the caller set on the builder beforehand. It is not in the NON_ERROR list, so
     * getErrorCategory looks up LoginErrorCode.valueOf("NOT_ACTION").
     */
    NOT_ACTION(35) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return dialogBuilder.create();
        }
    },
    /**
     * Code 36 is the email counterpart of code 11. It has the same title id and confirm button,
     * with almevia_get_forgotPassword_link_email_msg as the message.
     */
    GET_FORGOTPASSWORD_EMAIL_LINK(36) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            dialogBuilder
                .setTitle(R.string.almevia_get_forgotPassword_link_title)
                .setMessage(R.string.almevia_get_forgotPassword_link_email_msg)
                .setPositiveButton(R.string.login_library_dialog_confirm, positiveListener);
            final AlertDialog dialog = dialogBuilder.create();

            return dialog;
        }
    },
    /**
     * Code 37 is a permission prompt and maps to NON_ERROR. Positive uses the continue label and
     * negative uses the now-cancel label, and both listeners are passed on.
     */
    READ_SMS_PERMISSION(37) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            dialogBuilder
                .setTitle(R.string.almevia_read_sms_permission_title)
                .setMessage(R.string.almevia_read_sms_permission_message)
                .setPositiveButton(R.string.almevia_dialog_continue, positiveListener)
                .setNegativeButton(R.string.almevia_dialog_now_cancel, negativeListener);
            final AlertDialog dialog = dialogBuilder.create();

            return dialog;
        }
    },
    /**
     * Code 38 shows the create-member failure text with a single confirm button.
     */
    CREATE_MEMBER_FAILED(38) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_create_member_failed_text,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 39 is the only constant that adds a custom view. It is also the only one that reads the
     * builder's context, which it needs for LayoutInflater.
     */
    GIVE_UP_REGISTRY_VERIFY(39) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            // The context comes from the builder, so the caller does not pass one separately.
            final Context context = dialogBuilder.getContext();
            // When the context is null, none of the title, message, view or button setup runs.
            // create below then returns a dialog with only what the builder already held, and both
            // listeners go unused.
            if (context != null) {
                // The view is inflated with a null root and attachToRoot false, so it has no
                // parent yet. setView places it in the dialog, and any layout parameters on the
                // layout's root element are not applied.
                final LayoutInflater inflater = LayoutInflater.from(context);
                dialogBuilder.setTitle(R.string.almevia_give_up_registry_title)
                    .setMessage(R.string.almevia_give_up_registry_verify_message)
                    .setView(
                        inflater.inflate(
                            R.layout.layout_customview_give_up_tip_almevia, null, false))
                    .setPositiveButton(R.string.almevia_dialog_continue_registry, positiveListener)
                    .setNegativeButton(R.string.almevia_dialog_give_up, negativeListener);
            }
            // This runs whether or not the context check passed, so a Dialog is always returned.
            final AlertDialog dialog = dialogBuilder.create();

            return dialog;
        }
    },
    /**
     * Code 40 uses the same title and button labels as code 39, with a password-specific message
     * and no custom view. It does not check the context.
     */
    GIVE_UP_REGISTRY_PASSWORD(40) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            dialogBuilder
                .setTitle(R.string.almevia_give_up_registry_title)
                .setMessage(R.string.almevia_give_up_registry_password_message)
                .setPositiveButton(R.string.almevia_dialog_continue_registry, positiveListener)
                .setNegativeButton(R.string.almevia_dialog_give_up, negativeListener);
            final AlertDialog dialog = dialogBuilder.create();

            return dialog;
        }
    },
    /**
     * Code 41 uses the password-only text, separate from code 3.
     */
    WRONG_ACCOUNT_PASSWORD_MOBILE(41) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_wrong_password_input,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 42 is the highest code before the gap. No constant uses 43.
     */
    MEMBER_IS_NOT_EXISTED_MOBILE_LOGIN(42) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_member_not_existed_mobile_login,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 44 follows 42 directly. From here on, ordinal() is code minus two (this constant has
     * ordinal 42), so callers must read the code field and not the ordinal.
     */
    GET_MEMBERPROFILE_FAILED_MOBILE_LOGIN(44) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_get_member_profile_mobile_login,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 45 is for a Facebook sign-in that returns no email.
     */
    FACEBOOK_EMAIL_NOT_GET(45) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_facebook_email_not_get,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 46 is the general Facebook login failure, with its own string separate from code 45.
     */
    FACEBOOK_LOGIN_FAILED(46) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_facebook_login_failed,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 47 uses the shared member-data failure text.
     */
    ARGUMENTS_WRONG_ACCOUNT_INFO(47) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_get_member_data_failed,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 48 uses the shared member-data failure text.
     */
    GET_ACCOUNT_INFO_FAILED(48) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_get_member_data_failed,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 49 uses its own account-not-existed string. It is separate from the member-not-existed
     * strings of codes 5 and 42.
     */
    ACCOUNT_IS_NOT_EXISTED(49) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_account_is_not_existed,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 50 is for an SMS send failure, with its own string separate from code 14.
     */
    SMS_SEND_FAILED(50) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_sms_send_failed,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 51 is the email counterpart of ALREADY_REGISTRY_MOBILE (13).
     */
    ALREADY_REGISTRY_EMAIL(51) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_already_registry_mail,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    FIREBASE_ANONYMOUS_TOKEN_VERIFY_FAILED(52) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            // almevia_anonymous_login_fail is shared by codes 52 to 55. These four failures
            // show identical text.
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_anonymous_login_fail,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 53 uses the anonymous-login failure text.
     */
    CHECK_CREATED_ACCOUNT_FAILED(53) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_anonymous_login_fail,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");

        }
    },
    GET_ANONYMOUS_ACCOUNT_PASSWORD_FAILED(54) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_anonymous_login_fail,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    ANONYMOUS_REGISTER_FAILED(55) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_anonymous_login_fail,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 56 asks the user to re-enter the email, using a dialog-prefixed string id.
     */
    EMAIL_CHECKING_FAILURE(56) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.almevia_dialog_wrong_email_please_re_enter,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 57 matches the layout of code 40 (title, message, continue and give-up buttons) but
     * uses verify-specific title, message and continue label. It maps to NON_ERROR.
     */
    GIVE_UP_VERIFY(57) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            dialogBuilder
                .setTitle(R.string.almevia_give_up_verify_title)
                .setMessage(R.string.almevia_give_up_verify_message)
                .setPositiveButton(R.string.almevia_dialog_continue_verify, positiveListener)
                .setNegativeButton(R.string.almevia_dialog_give_up, negativeListener);
            // Unlike the other inline constants, this local is not final. The flow is the same:
            // create, then return.
            AlertDialog dialog = dialogBuilder.create();

            return dialog;
        }
    },
    /**
     * Code 58 shows a single-button failure message from the login_library_ string set.
     * getErrorCategory nevertheless maps it to NON_ERROR.
     */
    CAPTCHA_VERIFY_FAILED(58) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.login_library_captcha_verify_failed,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    },
    /**
     * Code 59 is the highest code. It reports that the privacy terms were not confirmed, shows one
     * confirm button, and maps to NON_ERROR.
     */
    PRIVACY_NOT_CONFIRM(59) {
        @Override
        public Dialog create(@NonNull final AlertDialog.Builder dialogBuilder,
                             @Nullable DialogInterface.OnClickListener positiveListener,
                             @Nullable DialogInterface.OnClickListener negativeListener)
        {
            return LoginUtils.createDialog(
                dialogBuilder, "dialogBuilder", R.string.login_library_privacy_not_confirm,
                R.string.login_library_dialog_confirm, positiveListener, "dialogBuilder.create()");
        }
    };

    /**
     * Numeric code set per constant. It runs from 1 to 59 with 43 unused, and no two constants
     * share a value. Lookups by number must scan values() and compare this field, because
     * ordinal() drifts from it after code 42.
     */
    public final int code;

    /**
     * Called only by the constant declarations above. The code cannot change after construction.
     */
    LoginErrorType(int code) {
        this.code = code;
    }

    /**
     * Returns NON_ERROR for the seven prompt or notice constants listed below. Every other
     * constant is looked up in LoginErrorCode by its exact name. For example, NETWORK_ERROR
     * becomes LoginErrorCode.valueOf("NETWORK_ERROR"). Renaming or adding a constant here
     * therefore needs a matching LoginErrorCode name unless it joins the list. The method is
     * final, so no constant body can override it.
     */
    public final LoginErrorCode getErrorCategory() {
        // Starts as NON_ERROR, so the listed cases only need to break to keep that value.
        LoginErrorCode errorCode = LoginErrorCode.NON_ERROR;
        switch (this) {
            case REGISTRY_EMAIL_SUCCESS:
            case READ_SMS_PERMISSION:
            case GIVE_UP_REGISTRY_VERIFY:
            case GIVE_UP_REGISTRY_PASSWORD:
            case GIVE_UP_VERIFY:
            case CAPTCHA_VERIFY_FAILED:
            case PRIVACY_NOT_CONFIRM:
                // Codes 16, 37, 39, 40, 57, 58 and 59 fall through to here and return NON_ERROR.
                break;
            default:
                // name() returns the declared constant name, such as "LOGIN_FAILED", and is not
                // affected by the code field.
                errorCode = LoginErrorCode.valueOf(name());
        }
        return errorCode;
    }
}
