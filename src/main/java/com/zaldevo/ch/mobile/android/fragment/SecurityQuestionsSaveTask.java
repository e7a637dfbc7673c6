package com.zaldevo.ch.mobile.android.fragment;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zaldevo.ch.fd.mobile.android.demo.R;
import com.zaldevo.ch.mobile.android.util.UiUtils;
import com.zaldevo.ch.mobile.android.webservice.M2MBox;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxResponse;
import com.zaldevo.ch.mobile.android.webservice.M2MBoxSingleton;
import com.mellano.ch.mobile.api.model.ChangeSecurityQuestionsRequest;
import com.mellano.ch.mobile.api.model.SecurityQuestionAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * Task to save security questions to backend.
 */
final class SecurityQuestionsSaveTask extends AsyncTask<Boolean, Void, M2MBoxResponse>
{
    /**
     * Enclosing class.
     */
    private PersonalDetailsFragment host;

    /**
     * To save the values from screen.
     */
    private List<SecurityQuestionAnswer> questionAnswers = new ArrayList<SecurityQuestionAnswer>();

    /**
     * Whether to refresh the Ui after the save operation completes.
     */
    private boolean refreshUi = false;

    /**
     * To know if the input validations are passed.
     */
    private int pendingErrorCode = -1;

    /**
     * Constructor.
     * @param fragment Enclosing class.
     */
    SecurityQuestionsSaveTask(PersonalDetailsFragment fragment)
    {
        this.host = fragment;
    }

    /**
     * Intercepts execution on background thread and calls {@link #saveSecurityQuestions(Boolean...)} which
     * saves the security questions to backend.
     * 
     * @param args
     *            Reference whether to refresh Ui after this task.
     * @return {@link M2MBoxResponse}
     */
    @Override
    protected M2MBoxResponse doInBackground(Boolean... args)
    {
        return saveSecurityQuestions(args);
    }

    /**
     * Checks validations after populating values from screen and if all validations are success, its sent to backend.
     */
    @Override
    protected void onPreExecute()
    {
        // Runs on the UI thread before doInBackground, so all view reads happen here; the
        // background step only uses the collected list and pendingErrorCode.
        host.progressBar.setVisibility(View.VISIBLE);

        LinearLayout linearLayout;
        EditText fieldAnswer;
        Button fieldNewQuestion;
        int count = host.securityQuestionsLayout.getChildCount();

        for (int i=0; i<count; ++i)
        {
            linearLayout = (LinearLayout) host.securityQuestionsLayout.getChildAt(i);
            fieldNewQuestion = (Button) linearLayout.findViewById(R.id.personal_details_security_question_spinner);
            fieldAnswer = (EditText) linearLayout.findViewById(R.id.personal_details_security_question_edit_text);

            SecurityQuestionAnswer rest = new SecurityQuestionAnswer();

            String newQuestion = fieldNewQuestion.getText().toString();
            rest.setNewQuestion(newQuestion);
            rest.setAnswer(fieldAnswer.getText().toString());
            // questionTexts is keyed by the button's hashCode. A row with no recorded text sends
            // its current question as the previous one.
            String previousQuestion = (String) host.questionTexts.get(fieldNewQuestion.hashCode());
            if (previousQuestion == null)
            {
                previousQuestion = newQuestion;
            }
            rest.setPreviousQuestion(previousQuestion);

            // Rows with an empty answer are left out of the request but still take part in the
            // duplicate check below.
            if (fieldAnswer.getText().length() > 0)
            {
                questionAnswers.add(rest);
            }

            // Each non-empty row is compared with every row above it.
            if (i>0)
            {
                if (fieldAnswer.getText().length() > 0)
                {
                    for (int j=0; j<i; ++j)
                    {
                        LinearLayout linearLayout2 = (LinearLayout) host.securityQuestionsLayout.getChildAt(j);
                        Button fieldNewQuestion2 = (Button) linearLayout2.findViewById(R.id.personal_details_security_question_spinner);
                        EditText fieldAnswer2 = (EditText) linearLayout2.findViewById(R.id.personal_details_security_question_edit_text);

                        if (fieldNewQuestion.getText().toString().equals(fieldNewQuestion2.getText().toString()) ||
                                fieldAnswer.getText().toString().equals(fieldAnswer2.getText().toString()))
                        {
                            // Code 100 tells onPostExecute to show the duplicate message. The break
                            // stops collecting, and the partial list is never sent because the
                            // background step skips the backend when the code is not -1.
                            pendingErrorCode = 100;

                            break;
                        }
                    }

                    if (pendingErrorCode != -1)
                    {
                        break;
                    }
                }
            }
        }

        super.onPreExecute();
    }

    /**
     * 
     * @param args
     *            Array containing reference whether to refresh Ui after this task.
     * @return Response from backend.
     */
    private M2MBoxResponse saveSecurityQuestions(Boolean... args)
    {
        // args[0] must be present, or this throws. The flag is kept for onPostExecute.
        boolean refreshUi = args[0];
        this.refreshUi = refreshUi;

        M2MBoxResponse response = new M2MBoxResponse();

        // -1 means validation in onPreExecute passed.
        if (pendingErrorCode == -1)
        {
            M2MBox box = M2MBoxSingleton.getInstance(host.activity.getApplicationContext());

            try
            {
                // update security questions to backend.
                ChangeSecurityQuestionsRequest questionsRequest = new ChangeSecurityQuestionsRequest();
                questionsRequest.setQuestionAnswers(questionAnswers);
                // The fetch runs only after a successful change. The result reported to the UI is
                // the change result.
                response = box.executor(false, new SecurityQuestionsChangeCallback(box, questionsRequest));

                if (response.mSuccess == true)
                {
                    // if the change was successful, refetch security questions from backend.
                    try
                    {
                        M2MBoxResponse fetchResponse = box.executor(false, new SecurityQuestionsFetchCallback(box));

                        if (fetchResponse.mSuccess == true)
                        {
                            @SuppressWarnings("rawtypes")
                            List securityQuestions = (List) fetchResponse.mResponse;
                            host.securityQuestions = securityQuestions;
                        }
                    }
                    catch (Exception fetchEx)
                    {
                        // The change already succeeded; a failed refetch does not alter the result.
                    }
                }
            }
            catch (Exception ex){
                // Any exception from the change call becomes a plain failure; mErrorCode is left as
                // it was.
                response.mSuccess = false;
            }
        }
        else
        {
            response.mSuccess = false;
            response.mErrorCode = pendingErrorCode;
        }

        return response;
    }

    /**
     * If the backend returned success then a successful save message is shown. Otherwise a save error message is shown. <br/>
     * The {@link PersonalDetailsFragment} is then notified of the result.
     * @param response Response returned from backend.
     */
    @Override
    protected void onPostExecute(M2MBoxResponse response)
    {
        host.progressBar.setVisibility(View.GONE);

        if (response.mSuccess == true)
        {
            UiUtils.showToastResource(host.activity,
                                    R.string.alerts_save_success,
                                    host.isTablet);

            // Records each button's current text under its hashCode, so the next save sends it as
            // the previous question.
            int count = host.securityQuestionsLayout.getChildCount();

            for (int i=0; i<count; ++i)
            {
                LinearLayout linearLayout = (LinearLayout) host.securityQuestionsLayout.getChildAt(i);
                Button fieldNewQuestion = (Button) linearLayout.findViewById(R.id.personal_details_security_question_spinner);
                host.questionTexts.put(fieldNewQuestion.hashCode(), fieldNewQuestion.getText().toString());
            }
        }
        else
        {
            if (response.mErrorCode == 100)
            {
                host.showMessage(R.string.change_security_questions_error_duplicate);
            }
            else
            {
                host.showMessage(R.string.alerts_save_failed);
            }
        }

        // Called on success and on failure, after the message has been shown.
        host.onSaveCompleted(response.mSuccess, refreshUi);

        super.onPostExecute(response);
    }
}
