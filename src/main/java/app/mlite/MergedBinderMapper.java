package app.mlite;

import android.view.View;

import java.util.List;

/** Asks each of several binder mappers in turn for the binding of a layout. */
public final class MergedBinderMapper extends BinderMapper {
    private final List<BinderMapper> mappers;

    public MergedBinderMapper(List<BinderMapper> mappers) {
        this.mappers = mappers;
    }

    @Override
    public BindingRoot getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (BinderMapper mapper : mappers) {
            BindingRoot binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
