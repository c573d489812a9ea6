package com.pellania.medicine;

// 与 MyApplication 关联的注入器接口，提供注入 MyApplication 的能力
public interface MyApplication_GeneratedInjector {
  /**
   * The generated parent calls this to inject MyApplication's fields.
   */
  void injectMyApplication(MyApplication myApplication);
}
