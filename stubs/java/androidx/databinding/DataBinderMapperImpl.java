// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data binding compiler
// generates in the app: it merges the mappers of the modules. The app module's own mapper is not
// in the tree, so the modules' mappers are named here; those whose part does not compile yet are
// loaded by class name when they are on the class path.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dranemex.basemvvmlibrary.DataBinderMapperImpl());
        addMapper("com.garmedex.frame.app");
        addMapper("com.dranemex.module.picrestore");
        addMapper("com.dranemex.module.picrepair");
        addMapper("com.dranemex.module.safebox");
        addMapper("com.dranemex.permissionsdk");
        addMapper("com.cyranor.design");
    }
}
