/*
 * Shows the contact screen and turns the start of its email text view into a tappable, coloured,
 * bold, underlined link. Tapping it builds a send intent for the support address, limited to the
 * Gmail package, and shows it through a chooser. setLinkToGmail runs in onCreateView after
 * inflation because it reads the text view found there.
 */
package com.solvavel.common_english_mistakes.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvavel.common_english_mistakes.R;

public class ContactUsFragment extends Fragment {
    public static final String ARG_POSITION = "position";
    TextView textView;

    public ContactUsFragment() {
        // Empty constructor required for fragment subclasses
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       View rootView = inflater.inflate(R.layout.contact_us, container, false);
        textView = (TextView) rootView.findViewById(R.id.email);
       setLinkToGmail();

        return rootView;
    }

    private void setLinkToGmail() {
        // Spans are added to a copy of the layout text, which is set back on the view at the end.
        String linktext = textView.getText().toString();
        SpannableString spannableString = new SpannableString(linktext);
        int emailIndex =linktext.indexOf("support@contact-mail.example");

        // Create a ClickableSpan that opens an email client
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent;
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/html");
                intent.setPackage("com.google.android.gm");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@contact-mail.example"});
                // This second setType replaces "text/html", so the intent goes out with type
                // message/rfc822.
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent, "Choose an Email client :"));
            }
        };

        // Apply the ClickableSpan to the characters that we want to behave
        // like a link
        spannableString.setSpan(clickableSpan, 0, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // These spans, like the clickable one above, cover characters 0 to 28, the length of the
        // support address, so they line up with the address only when the text starts with it.
        ForegroundColorSpan fcSpan = new ForegroundColorSpan(Color.parseColor("#FF8f95db"));
        spannableString.setSpan(fcSpan, 0, 28, 0);
        spannableString.setSpan(new UnderlineSpan(), 0, 28, 0);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 28, 0);

        int offerIndex = linktext.indexOf("offer");
        // Underlines from the start through the end of the first "offer" (5 letters); if the word
        // is absent, indexOf gives -1 and the span ends at 4.
        spannableString.setSpan(new UnderlineSpan(), 0, offerIndex + 5, 0);
        textView.setLinksClickable(true);
        // LinkMovementMethod routes taps to the ClickableSpan; without it onClick is never called.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // Set the spannableString to TextView
        textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

}
