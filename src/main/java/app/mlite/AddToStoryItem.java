/*
 * Supplies the add-to-story row from the add_to_story_row layout: the constructor attaches a click
 * listener to the storyAddCard view, and each bind paints that row with an oval background tinted
 * by the theme.
 */
package app.mlite;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

public final class AddToStoryItem extends ContextualBaseHolder {
    public final Context context;
    public AddToStoryItem(Context context) {
        super(R.layout.add_to_story_row);
        this.context = context;
        setClickListener(R.id.storyAddCard, new StoryAddToStoryClickListener(this, context));
    }

    @Override
    public void onBindRow(ItemViewHolder itemViewHolder, int i) {
        super.onBindRow(itemViewHolder, i);
        BindingRoot bindingRoot = BindingRoot.from(itemViewHolder.itemView);
        OvalShape shape = new OvalShape();
        // mutate() gives this row its own drawable state, so tinting it leaves other drawables
        // that share the same constant state untouched.
        Drawable drawable = DrawableTinting.wrap(new ShapeDrawable(shape)).mutate();
        DrawableTinting.setTint(drawable, ThemeManager.get(context).getColor(StoryColorRole.ADD_TO_STORY_BUTTON_BACKGROUND, StoryColors.colorScheme));
        // Binding slot 28 receives the tinted oval, which is rebuilt on every bind.
        bindingRoot.setDrawable(28, drawable);
    }
}
