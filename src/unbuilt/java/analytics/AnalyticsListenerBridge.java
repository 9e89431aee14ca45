/*
 * Adapts an i2_2 instance to the k9_2 interface by forwarding each call to one delegate method,
 * passing arguments and results through unchanged. It keeps no state beyond the delegate, so
 * behaviour, threading and null handling all come from i2_2.
 */
package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.i2_2;

import app.data.k9_2;
import app.data.u7_2;
import app.data.v7_2;

import java.util.List;
import java.util.Map;

import androidx.annotation.Nullable;

public final class AnalyticsListenerBridge implements k9_2 {

  /**
   * Set once in the constructor and must be non-null, because every method dereferences it without
   * a check.
   */
  public final i2_2 delegate;

  public AnalyticsListenerBridge(i2_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final int p(String value) {
    return this.delegate.a(value);
  }

  @Override
  public final long a() {
    return this.delegate.b();
  }

  @Override
  public final void K0(Bundle bundle) {
    this.delegate.n(bundle);
  }

  /**
   * first is required while second and bundle may be null; all three go to x in the same order.
   */
  @Override
  public final void b(String first, @Nullable String second, @Nullable Bundle bundle) {
    this.delegate.x(first, second, bundle);
  }

  /**
   * Takes the same three arguments as b, plus a timestamp that is passed on as the fourth argument
   * of y.
   */
  @Override
  public final void X1(String first, String second, Bundle bundle, long timestamp) {
    this.delegate.y(first, second, bundle, timestamp);
  }

  @Override
  public final List<Bundle> c(@Nullable String first, @Nullable String second) {
    return this.delegate.i(first, second);
  }

  /**
   * The boolean is forwarded to j as is, and the returned map comes straight from the delegate.
   */
  @Override
  public final Map<String, Object> l(@Nullable String first, @Nullable String second, boolean flag) {
    return this.delegate.j(first, second, flag);
  }

  @Override
  public final void d(String first, String second, Bundle bundle) {
    this.delegate.J(first, second, bundle);
  }

  @Override
  public final void j(u7_2 listener) {
    this.delegate.G(listener);
  }

  @Override
  public final void k(v7_2 eventListener) {
    this.delegate.t(eventListener);
  }

  /**
   * The four nullable string getters e, g, h and i map in order to U, V, W and X, and a null from
   * the delegate is returned unchanged.
   */
  @Override
  @Nullable
  public final String e() {
    return this.delegate.U();
  }

  @Override
  @Nullable
  public final String g() {
    return this.delegate.V();
  }

  @Override
  @Nullable
  public final String h() {
    return this.delegate.W();
  }

  @Override
  @Nullable
  public final String i() {
    return this.delegate.X();
  }

  @Override
  public final void L(String value) {
    this.delegate.H(value);
  }

  /**
   * The int argument and the nullable result both pass through h unchanged.
   */
  @Override
  @Nullable
  public final Object w(int i) {
    return this.delegate.h(i);
  }

  /**
   * Takes the same listener type as j but forwards it to s instead of G.
   */
  @Override
  public final void f(u7_2 listener) {
    this.delegate.s(listener);
  }

  @Override
  public final void U(String value) {
    this.delegate.N(value);
  }
}
