/*
 * Builds a horizontal bar from a single-line text field, which takes all the width left over, and
 * a clear button that starts hidden. The constructor hands the bar itself to four listener
 * objects: one for text changes, one for the keyboard action, one for focus and one for the
 * button's clicks. Those objects are the path from user input to the callbacks. The setters only
 * store the strategy, term listener and submit listener in public fields, where the listeners,
 * which hold the bar, can reach them. A field left null means no callback of that kind has been
 * installed.
 */
package com.ralteria.mlite.search.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.mlite.SearchBarView;
import app.mlite.SearchClearClickListener;
import app.mlite.SearchEditorActionListener;
import app.mlite.SearchFocusListener;
import app.mlite.SearchStrategy;
import app.mlite.SearchSubmitListener2;
import app.mlite.SearchTermListener;
import app.mlite.SearchTextWatcher;

import com.ralteria.mlite.R;

/**
 * The search field shown in a screen's toolbar: a text field and a clear button that shows while
 * there is a term. Term changes go to the strategy and the term listener; the keyboard's search
 * action goes to the submit listener.
 */
public class ToolbarSearchBar extends LinearLayout implements SearchBarView {
    public final EditText editText;
    public final ImageButton clearButton;
    public SearchStrategy strategy;
    public SearchTermListener termListener;
    public SearchSubmitListener2 submitListener;

    public ToolbarSearchBar(Context context) {
        // Passes null attributes to the two-argument constructor, so both ways of creating the bar
        // build the same children and listeners.
        this(context, null);
    }

    public ToolbarSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        editText.setId(R.id.search_bar_edit_text);
        editText.setHint(R.string.search_hint);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // A width of 0 with weight 1 lets the field take whatever the button leaves, while the
        // button added below only wraps its icon.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        clearButton = new ImageButton(context);
        clearButton.setId(R.id.search_bar_clear_button);
        clearButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        clearButton.setContentDescription(context.getString(R.string.search_clear));
        // GONE rather than INVISIBLE, so the hidden button takes no room and the field spans the
        // whole row.
        clearButton.setVisibility(View.GONE);
        addView(clearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Listeners are attached only after both children exist, because each one is handed the
        // fully built bar.
        editText.addTextChangedListener(new SearchTextWatcher(this));
        editText.setOnEditorActionListener(new SearchEditorActionListener(this));
        editText.setOnFocusChangeListener(new SearchFocusListener(this));
        clearButton.setOnClickListener(new SearchClearClickListener(this));
    }

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public String getSearchTerm() {
        // Returns a snapshot of the field's text, so later typing does not change a string a
        // caller already holds.
        return editText.getText().toString();
    }

    @Override
    public void setOnSearchTermChangedListener(SearchTermListener listener) {
        this.termListener = listener;
    }

    @Override
    public void setSearchDelegate(SearchSubmitListener2 listener) {
        this.submitListener = listener;
    }

    @Override
    public void setSearchStrategy(SearchStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void clear() {
        // Setting empty text goes through the field's normal change path, so the attached
        // SearchTextWatcher sees a clear just as it sees typing.
        editText.setText("");
    }
}
