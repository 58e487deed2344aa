package com.cyvofen.client.business.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An account field that, once "@" is typed, offers the common mail domains that match.
 */
public class EmailAutoCompleteEditText extends AppCompatAutoCompleteTextView {

    private static final String[] DOMAINS = {"qq.com", "163.com", "126.com", "gmail.com", "sina.com", "outlook.com"};

    public EmailAutoCompleteEditText(Context context) {
        this(context, null);
    }

    public EmailAutoCompleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setThreshold(1);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The suggestions are set here, before afterTextChanged, where the field's own watcher
            // (added first) filters them for the text just typed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                int at = text.indexOf('@');
                List<String> suggestions = new ArrayList<>();
                for (String domain : DOMAINS) {
                    if (at > 0 && domain.startsWith(text.substring(at + 1)) && !text.endsWith(domain)) {
                        suggestions.add(text.substring(0, at + 1) + domain);
                    }
                }
                setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, suggestions));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The account typed, without surrounding spaces. */
    public String getTextToComplete() {
        return getText().toString().trim();
    }
}
