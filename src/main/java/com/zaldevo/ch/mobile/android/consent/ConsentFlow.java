/*
 * Walks the user through pending consent steps one at a time in a single popup, in the order terms
 * of use, privacy policy, location sharing and marketing messages. The constructor loads the
 * stored answers from the auth details and the related settings from the gateway snapshot.
 * needsConsent tells whether any step is pending. Step listeners record answers in the
 * package-visible fields and call showCurrentStep again; MarketingClickListener, for example,
 * stores the checkbox state. When no step remains, the popup closes and ApprovalSubmitCallback
 * submits every answer asynchronously, reporting back through the listener.
 */
package com.zaldevo.ch.mobile.android.consent;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.AppHelper;
import com.zaldevo.ch.mobile.android.CHBaseActivity;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.util.webview.CustomizableWebView;
import com.zaldevo.ch.mobile.android.webservice.GatewaySnapshot;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.api.model.AuthDetails;

/**
 * Shows the pending user consent steps (terms of use, privacy policy, location sharing and
 * marketing messages) in a popup and submits the approvals once all are answered.
 */
public class ConsentFlow {
    private static final String TAG = ConsentFlow.class.getSimpleName();

    /**
     * This and the answer fields below are package-visible because ApprovalSubmitCallback and the
     * step listeners read and write them directly.
     */
    String userName = null;
    /**
     * Each support flag is set only when its gateway property is exactly the string "true".
     * Otherwise its step is never shown.
     */
    private boolean supportLocation = false;
    private boolean supportMarketing = false;

    /**
     * Answers are three-state. needsTerms and needsPrivacy treat null and false alike as pending.
     * needsLocation and needsMarketing treat only null as pending, so a recorded false counts as
     * answered.
     */
    Boolean acceptTerms = null;
    private String termsUrl = null;

    Boolean approvePrivacy = null;
    private String privacyUrl = null;

    Boolean authorizeLocation = null;
    Boolean authorizeMarketing = null;

    private GatewaySnapshot gateway = null;
    CHBaseActivity activity = null;
    ConsentListener listener = null;

    /**
     * showPopup creates this lazily and dismissPopup resets it to null. rootView holds the layout
     * inflated with it and is used only while popup is non-null.
     */
    private PopupWindow popup = null;
    private View rootView;

    public ConsentFlow(CHBaseActivity activity) {
        this.activity = activity;
        this.gateway = GatewaySnapshot.getInstance(activity);
        M2MBox box = M2MBoxSingleton.getInstance(activity);

        // With no auth details, all answers and URLs stay null and both support flags stay false.
        // needsConsent then returns false and userName stays null.
        AuthDetails authDetails = box.getAuthDetails();

        if (authDetails != null) {
            this.acceptTerms = authDetails.getAcceptTermsConditions();
            this.termsUrl = gateway.getConfigurationProperty("termsOfUse");

            this.approvePrivacy = authDetails.getApprovePrivatePolicy();
            this.privacyUrl = gateway.getConfigurationProperty("privatePolicyURL");

            this.authorizeLocation = authDetails.getAuthorizeLocationSharing();
            this.authorizeMarketing = authDetails.getAuthorizeMarketingMessage();

            this.supportLocation = "true".equals(this.gateway
                    .getConfigurationProperty("supportLocationSharing"));

            this.supportMarketing = "true".equals(this.gateway
                    .getConfigurationProperty("supportMarketingMessagesSending"));

            this.userName = authDetails.getUserName();
        } else {
            Log.e(TAG, "Error: No auth details");
        }
    }

    public final void setListener(ConsentListener listener) {
        this.listener = listener;
    }

    /**
     * Pending when the terms are not accepted and a terms URL is configured. For example,
     * acceptTerms false with termsUrl set gives true, but with no URL the step is skipped.
     */
    private boolean needsTerms() {
        return !((this.acceptTerms != null) && (this.acceptTerms.booleanValue())) &&
                (this.termsUrl != null);
    }

    private boolean needsPrivacy() {
        return !((this.approvePrivacy != null) && (this.approvePrivacy.booleanValue())) &&
                (this.privacyUrl != null);
    }

    /**
     * Unlike terms and privacy, only a null answer is pending, so a refusal stored as false is not
     * asked again.
     */
    private boolean needsLocation() {
        return supportLocation && authorizeLocation == null;
    }

    private boolean needsMarketing() {
        return supportMarketing && authorizeMarketing == null;
    }

    /**
     * If start is called while this is false, showCurrentStep shows no panel and submits the
     * existing answers at once.
     */
    public final boolean needsConsent() {
        return this.needsTerms() || this.needsPrivacy() || this.needsLocation() ||
                this.needsMarketing();
    }

    public final void start() {
        showCurrentStep();
    }


    /**
     * Shows the first pending step. Once a step is answered it is no longer pending, so the next
     * call moves on to the following step.
     */
    final void showCurrentStep() {
        View view;
        int title;
        String desc;
        int checkText;
        CheckBox checkBox;

        //hide all panels
        if (popup != null) {
            this.rootView.findViewById(R.id.term_of_use).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.privacy_policy).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.other_authorizations).setVisibility(View.GONE);
        }

        if (needsTerms()) {
            showPopup();
            view = this.rootView.findViewById(R.id.term_of_use);
            final CustomizableWebView webView = (CustomizableWebView) view
                    .findViewById(R.id.term_of_use_webview);

            View agreeBtn = view.findViewById(R.id.agree_btn);

            View disagreeBtn = view.findViewById(R.id.disagree_btn);

            view.setVisibility(View.VISIBLE);

            //Hidden until the customized page has loaded
            webView.setVisibility(View.GONE);

            webView.setWebViewClient(new ConsentWebViewClient(this));
            webView.addStylesheet("termsOfUse.css");
            webView.setCustomizationListener(new WebViewLoadedListener(
                    webView, agreeBtn, disagreeBtn));


            // The configured terms path is built into a full server address before loading. A load
            // error goes to ConsentWebViewClient, which closes the flow and shows an error.
            String url = AppHelper.buildServerUrl(activity, this.termsUrl);
            Log.i(TAG, "Loading terms of use URL " + url);
            webView.loadUrl(url);


            // The action bar stays hidden while a step is shown. DismissClickListener and
            // ErrorRetryRunnable show it again.
            activity.getSupportActionBar().hide();

            // TouchBlocker consumes every touch on the panel, so touches do not reach the views
            // behind it.
            view.setOnTouchListener(new TouchBlocker());

            //disable buttons until url loads
            disagreeBtn.setEnabled(false);
            // Disagreeing closes the popup without recording an answer or submitting, so the terms
            // step stays pending for the next start.
            disagreeBtn.setOnClickListener(new DismissClickListener(this));

            agreeBtn.setEnabled(false);
            agreeBtn.setOnClickListener(new AcceptTermsClickListener(this));

        } else if (needsPrivacy()) {
            showPopup();

            view = this.rootView.findViewById(R.id.privacy_policy);
            view.setVisibility(View.VISIBLE);


            // The privacy text may contain the marker LINK_STUB, which becomes a clickable anchor
            // whose text and target are both the link. For example, "See LINK_STUB" with link u
            // becomes "See <a href="u">u</a>".
            String link = this.gateway.getConfigurationProperty("privatePolicyURL");
            String text = this.gateway.getConfigurationProperty("privatePolicyDescription");
            String message = text;
            if (link != null) {
                String replacement = String.format("<a href=\"%s\">%s</a>", link, link);
                message = text.replace("LINK_STUB", replacement);
            }

            TextView textView = (TextView) view.findViewById(R.id.text);
            textView.setText(Html.fromHtml(message));
            // LinkMovementMethod makes the anchor produced by Html.fromHtml open when tapped.
            textView.setMovementMethod(LinkMovementMethod.getInstance());

            activity.getSupportActionBar().hide();

            view.setOnTouchListener(new TouchConsumeListener());

            view.findViewById(R.id.disagree_btn).setOnClickListener(
                    new ActionBarClickListener(this));
            view.findViewById(R.id.agree_btn).setOnClickListener(
                    new ApprovePrivacyClickListener(this));
        } else if (needsLocation()) {
            showPopup();
            view = this.rootView.findViewById(R.id.other_authorizations);
            view.setVisibility(View.VISIBLE);
            activity.getSupportActionBar().hide();

            title = R.string.location_sharing_title;
            desc = this.gateway.getConfigurationProperty("authorizeLocationSharingDescription");
            checkText = R.string.location_sharing_checkbox;

            ((TextView) view.findViewById(R.id.authorization_title)).setText(title);
            ((TextView) view.findViewById(R.id.authorization_desc)).setText(desc);

            checkBox = (CheckBox) view.findViewById(R.id.checkbox_authorized);
            checkBox.setText(checkText);
            // Location and marketing share the other_authorizations panel and its checkbox. The
            // title, description, label and checked state are therefore reset for each step.
            checkBox.setChecked(false);

            view.findViewById(R.id.continue_btn).setOnClickListener(new CheckBoxClickListener(
                    this, checkBox));

        } else if (needsMarketing()) {
            showPopup();
            view = this.rootView.findViewById(R.id.other_authorizations);
            view.setVisibility(View.VISIBLE);
            activity.getSupportActionBar().hide();

            title = R.string.marketing_messages_title;
            desc = this.gateway.getConfigurationProperty("authorizeMarketingPushDescription");
            checkText = R.string.marketing_messages_checkbox;

            ((TextView) view.findViewById(R.id.authorization_title)).setText(title);
            ((TextView) view.findViewById(R.id.authorization_desc)).setText(desc);

            checkBox = (CheckBox) view.findViewById(R.id.checkbox_authorized);
            checkBox.setText(checkText);
            // The box starts unchecked, so continuing without ticking it makes
            // MarketingClickListener store false. That counts as an answer, so this step is not
            // shown again.
            checkBox.setChecked(false);

            view.findViewById(R.id.continue_btn).setOnClickListener(new MarketingClickListener(
                    this, checkBox));

        } else {
            // Nothing is pending: the popup closes, the listener is told the submission starts,
            // and the answers are submitted asynchronously. The result arrives through
            // ApprovalSubmitCallback.
            dismissPopup();

            if (this.listener != null) {
                this.listener.onStart();
            }

            M2MBox box = M2MBoxSingleton.getInstance(this.activity);
            box.executorAsync(true, new ApprovalSubmitCallback(this, box));

        }
    }

    /**
     * Closes the popup without submitting. A later start inflates a fresh layout.
     */
    public final void hide() {
        dismissPopup();
    }

    private void dismissPopup() {
        if (this.popup != null) {
            this.popup.dismiss();
            this.popup = null;
        }
    }

    /**
     * The consent layout is inflated and shown centred over the activity's content only while no
     * popup exists. Otherwise the current popup and rootView are reused.
     */
    private void showPopup() {
        if (this.popup == null) {
            LayoutInflater inflater = LayoutInflater.from(this.activity);

            this.rootView = inflater.inflate(R.layout.user_consent_flow, null, false);
            int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            // Tablets get a fixed width of 600 dp converted to pixels, while other devices fill
            // the width.
            if (UiUtils.isTablet(this.activity)) {
                dialogWidth = UiUtils.dpToPx(this.activity, 600.0F);
            }

            this.popup = new PopupWindow(this.rootView, dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            this.popup.showAtLocation((View) activity.findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
        }
    }
}
