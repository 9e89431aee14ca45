/*
 * Single-method source of T values; the injectors and factories here fetch every dependency
 * through get.
 */
package di.support;

public interface InstanceProvider<T> {

    T get();
}
