/*
 * Builds one release-type wrapper when the class loads, from a plugin made for the named interface
 * spec with the Primary variant.
 */
package app.mlite;

public final class ReleaseTypeHolder {
  // 发布类型包装器
  public static final ReleaseTypeWrapper releaseType;

  static {
    // 创建发布类型规范插件
    releaseType = new ReleaseTypeWrapper((ReleaseTypeSpec) PluginInterfaceFactory.createPluginForInterface("com_facebook_mlite_thunks_releasetype_plugins_interfaces_releasetype_ReleaseTypeInterfaceSpec", "Primary", new Object[0]));
  }
}
