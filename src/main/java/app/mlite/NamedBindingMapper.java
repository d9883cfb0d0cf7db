package app.mlite;

import android.view.View;

/**
 * Binds a layout by the data-binding naming rule while the app's own mapper is not in the build:
 * the root tag "layout/layout_camera_fragment_0" names the binding class
 * LayoutCameraFragmentBinding, created with its (BindingComponent, View) constructor.
 */
public final class NamedBindingMapper extends BinderMapper {

    @Override
    public BindingRoot getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/") || !((String) tag).endsWith("_0")) {
            return null;
        }
        String layoutName = ((String) tag).substring("layout/".length(), ((String) tag).length() - 2);
        if (!layoutName.equals(view.getResources().getResourceEntryName(layoutId))) {
            return null;
        }
        StringBuilder className = new StringBuilder("app.mlite.");
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        className.append("Binding");
        try {
            return (BindingRoot) Class.forName(className.toString())
                    .getConstructor(BindingComponent.class, View.class)
                    .newInstance(bindingComponent, view);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
