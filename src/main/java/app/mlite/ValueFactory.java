/*
 * Single-method interface that makes an object from FactoryArgs.
 */
package app.mlite;

// 抽象工厂
public interface ValueFactory {

  Object create(FactoryArgs factoryArgs);
}
