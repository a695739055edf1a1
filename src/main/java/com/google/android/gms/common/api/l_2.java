/*
 * Defines an abstract API client and the builder a_2 that assembles one. The builder collects APIs
 * with their options and scopes, callbacks, listeners, an account, a looper and an optional
 * activity lifecycle. Its h() checks them, builds one underlying client per API and wraps them all
 * in a j1_2. It then adds that j1_2 to the static weak set d and, if a client id was set,
 * registers it with the lifecycle. h(), n() and k() synchronize on d itself, and every non-static
 * concrete method of l_2 throws UnsupportedOperationException.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.SigL360;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.g3_2;
import com.google.android.gms.common.api.internal.j1_2;
import com.google.android.gms.common.api.internal.p3_2;
import com.google.android.gms.common.api.internal.y3_2;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;
import concurrent.GuardedBy;
import modifiers.Chainable;
import sdk.Keep;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

@Deprecated
public abstract class l_2 {
  @NonNull @Keep public static final String a = "<<default account>>";

  public static final int b = 1;

  public static final int c = 2;

  // Every built client, held weakly.
  @GuardedBy("allClients")
  private static final Set d =
      Collections.newSetFromMap(new WeakHashMap<>());

  /**
   * Lets the builder reach the shared set; callers lock it themselves, as h() does before adding.
   */
  static Set J() {
    return d;
  }

  @NonNull
  @Keep
  public static Set<l_2> n() {
    // Returns the live set itself, not a copy, and the lock covers only fetching the reference, so
    // a caller that iterates must synchronize on the set too.
    Set set = l_2.d;
    synchronized (set) {
      return set;
    }
  }

  @NonNull
  @Keep
  public <L> com.google.android.gms.common.api.internal.n_2<L> D(@NonNull L listener) {
    throw new UnsupportedOperationException();
  }

  public void H(g3_2 listener) {
    throw new UnsupportedOperationException();
  }

  public void I(g3_2 listener) {
    throw new UnsupportedOperationException();
  }

  public void h(int cause) {
    throw new UnsupportedOperationException();
  }

  @ResultIgnorabilityUnspecified
  @NonNull
  @Keep
  public <A extends com.google.android.gms.common.api.a_2.b_2, R extends v_2,
      T extends com.google.android.gms.common.api.internal.e_2.a_2<R, A>> T l(@NonNull T apiMethod) {
    throw new UnsupportedOperationException();
  }

  @ResultIgnorabilityUnspecified
  @NonNull
  @Keep
  public <A extends com.google.android.gms.common.api.a_2.b_2,
      T extends com.google.android.gms.common.api.internal.e_2.a_2<? extends v_2, A>> T m(@NonNull T apiMethod) {
    throw new UnsupportedOperationException();
  }

  @NonNull
  @Keep
  public <C extends com.google.android.gms.common.api.a_2.f_2> C o(
      @NonNull com.google.android.gms.common.api.a_2.c_2<C> clientKey) {
    throw new UnsupportedOperationException();
  }

  @NonNull
  @Keep
  public Context q() {
    throw new UnsupportedOperationException();
  }

  @NonNull
  @Keep
  public Looper r() {
    throw new UnsupportedOperationException();
  }

  @Keep
  public boolean s(@NonNull com.google.android.gms.common.api.a_2<?> api) {
    throw new UnsupportedOperationException();
  }

  @Keep
  public boolean y(@NonNull com.google.android.gms.common.api.internal.w_2 request) {
    throw new UnsupportedOperationException();
  }

  @Keep
  public void z() {
    throw new UnsupportedOperationException();
  }

  // Dumps every registered client with a numbered header.
  public static void k(@NonNull String prefix, @NonNull FileDescriptor fd,
      @NonNull PrintWriter writer, @NonNull String[] args) {
    // Holding the lock for the whole loop keeps h() from adding a client mid-dump; each client
    // prints its own state through j with the prefix extended by a fixed suffix.
    Set set = l_2.d;
    synchronized (set) {
      String innerPrefix = prefix + SigL360.decode(3433);
      // The counter starts at 0, so two clients get headers ending in 0 and 1, in the weak set's
      // iteration order.
      int index = 0;
      for (l_2 client : (Set<l_2>) set) {
        writer.append(prefix).append(SigL360.decode(18427)).println(index);
        client.j(innerPrefix, fd, writer, args);
        index++;
      }
    }
  }

  public abstract void A();

  public abstract void B(@NonNull b_2 callbacks);

  public abstract void C(@NonNull c_2 listener);

  public abstract void E(@NonNull FragmentActivity activity);

  public abstract void F(@NonNull b_2 callbacks);

  public abstract void G(@NonNull c_2 listener);

  @ResultIgnorabilityUnspecified
  @NonNull
  public abstract ConnectionResult d();

  @ResultIgnorabilityUnspecified
  @NonNull
  public abstract ConnectionResult e(long timeout, @NonNull TimeUnit unit);

  @NonNull
  public abstract p_2<Status> f();

  public abstract void g();

  public abstract void i();

  public abstract void j(@NonNull String prefix, @NonNull FileDescriptor fd,
      @NonNull PrintWriter writer, @NonNull String[] args);

  @NonNull
  public abstract ConnectionResult p(@NonNull com.google.android.gms.common.api.a_2<?> api);

  public abstract boolean t(@NonNull com.google.android.gms.common.api.a_2<?> api);

  public abstract boolean u();

  public abstract boolean v();

  public abstract boolean w(@NonNull b_2 callbacks);

  public abstract boolean x(@NonNull c_2 listener);

  /**
   * Collects configuration through chained calls and turns it into a client in h(); p() derives
   * the client settings from the same state.
   */
  @Deprecated
  public static final class a_2 {
    /**
     * Account for the settings; k() sets or clears it, and h() checks that it is null when a
     * sign-in API is present.
     */
    @Nullable private Account a;
    private int d;
    private View e;
    /**
     * Activity lifecycle set by i(), used together with l and m when h() registers the client.
     */
    private com.google.android.gms.common.api.internal.l_2 k;
    @Nullable private c_2 m;
    /**
     * All requested scopes: the implied ones from a() and b(), plus any added by g().
     */
    private final Set b = new HashSet<>();
    /**
     * Only the implied scopes from a() and b(); h() checks that b equals c when a sign-in API is
     * present, so g() must then add nothing new.
     */
    private final Set c = new HashSet<>();
    /**
     * Per-API scope holders, filled only by q() for APIs added through c() or d().
     */
    private final Map h = new androidx.collection.ArrayMap<>();
    /**
     * Maps every added API to its options, or to null when it was added without them; its key set
     * drives the loop in h(), which checks that it is not empty.
     */
    private final Map j = new androidx.collection.ArrayMap<>();
    /**
     * Client id; -1 means no lifecycle registration, and i() sets a value of 0 or more.
     */
    private int l = -1;
    private com.google.android.gms.common.f_2 o = com.google.android.gms.common.f_2.x();
    private com.google.android.gms.common.api.a_2.a_3 p = com.google.android.gms.signin.e_2.c;
    private final ArrayList q = new ArrayList<>();
    private final ArrayList r = new ArrayList<>();
    private final Context i;
    /**
     * Looper for the built clients; it defaults to the context's main looper until m() replaces
     * it.
     */
    private Looper n;
    private String f;
    private String g;

    public a_2(@NonNull Context context) {
      this.i = context;
      n = context.getMainLooper();
      f = context.getPackageName();
      g = context.getClass().getName();
    }

    @NonNull
    @Chainable
    public a_2 j(@NonNull FragmentActivity activity, @Nullable c_2 listener) {
      // Same as i() with client id 0.
      i(activity, 0, listener);
      return this;
    }

    @NonNull
    @Chainable
    public a_2 l(int gravity) {
      this.d = gravity;
      return this;
    }

    @NonNull
    public final com.google.android.gms.common.internal.g_2 p() {
      com.google.android.gms.signin.a_2 defaultOptions = com.google.android.gms.signin.a_2.j;
      Map optionsByApi = this.j;
      com.google.android.gms.common.api.a_2 signInApi = com.google.android.gms.signin.e_2.g;
      // Uses the options stored for the sign-in API when that API was added. If it was added
      // through a() or d(), its stored value is null and null is passed on, not the default.
      com.google.android.gms.signin.a_2 signInOptions = optionsByApi.containsKey(signInApi)
          ? (com.google.android.gms.signin.a_2) this.j.get(signInApi)
          : defaultOptions;
      return new com.google.android.gms.common.internal.g_2(
          a, b, h, d, e, f, this.g, signInOptions, false);
    }

    public a_2(
        @NonNull Context context,
        @NonNull b_2 callbacks,
        @NonNull c_2 listener) {
      // Runs the one-argument constructor first so the defaults are set, then adds the given
      // callbacks and listener after passing each through v_2.s.
      this(context);
      com.google.android.gms.common.internal.v_2.s(callbacks, SigL360.decode(18579));
      q.add(callbacks);
      com.google.android.gms.common.internal.v_2.s(listener, SigL360.decode(18580));
      r.add(listener);
    }

    private final void q(com.google.android.gms.common.api.a_2 api,
        @Nullable com.google.android.gms.common.api.a_2.d_2 options, Scope... extraScopes) {
      com.google.android.gms.common.api.a_2.e_2 baseBuilder =
          com.google.android.gms.common.internal.v_2.s(api.c(), SigL360.decode(18581));
      // Merges the implied scopes for these options with the extra ones in a HashSet, so implied
      // {S1} plus extra {S1, S2} gives {S1, S2}; unlike a() and b(), this leaves b and c
      // unchanged.
      Set set = new HashSet<>(baseBuilder.getImpliedScopes(options));
      for (Scope scope : extraScopes) {
        set.add(scope);
      }
      h.put(api, new com.google.android.gms.common.internal.j0_2(set));
    }

    @NonNull
    @Chainable
    public a_2 a(@NonNull com.google.android.gms.common.api.a_2<? extends com.google.android.gms.common.api.a_2.d_2.e_2> api) {
      com.google.android.gms.common.internal.v_2.s(api, SigL360.decode(18163));
      j.put(api, null);
      List impliedScopes =
          com.google.android.gms.common.internal.v_2.s(api.c(), SigL360.decode(18581))
              .getImpliedScopes(null);
      // Adding to both sets keeps b equal to c, which the sign-in check in h() depends on.
      c.addAll(impliedScopes);
      b.addAll(impliedScopes);
      return this;
    }

    @NonNull
    @Chainable
    public <O extends com.google.android.gms.common.api.a_2.d_2.c_2> a_2 b(
        @NonNull com.google.android.gms.common.api.a_2<O> api, @NonNull O options) {
      com.google.android.gms.common.internal.v_2.s(api, SigL360.decode(18163));
      com.google.android.gms.common.internal.v_2.s(options, SigL360.decode(18582));
      // A second call for the same API replaces its options, while scopes already added to b and c
      // stay there.
      j.put(api, options);
      List impliedScopes =
          com.google.android.gms.common.internal.v_2.s(api.c(), SigL360.decode(18581))
              .getImpliedScopes(options);
      c.addAll(impliedScopes);
      b.addAll(impliedScopes);
      return this;
    }

    @NonNull
    @Chainable
    public <O extends com.google.android.gms.common.api.a_2.d_2.c_2> a_2 c(
        @NonNull com.google.android.gms.common.api.a_2<O> api,
        @NonNull O options, @NonNull Scope... scopes) {
      com.google.android.gms.common.internal.v_2.s(api, SigL360.decode(18163));
      com.google.android.gms.common.internal.v_2.s(options, SigL360.decode(18582));
      // Explicit scopes go only into h through q(), not into b or c.
      j.put(api, options);
      q(api, options, scopes);
      return this;
    }

    @NonNull
    @Chainable
    public <T extends com.google.android.gms.common.api.a_2.d_2.e_2> a_2 d(
        @NonNull com.google.android.gms.common.api.a_2<? extends com.google.android.gms.common.api.a_2.d_2.e_2> api,
        @NonNull Scope... scopes) {
      com.google.android.gms.common.internal.v_2.s(api, SigL360.decode(18163));
      j.put(api, null);
      q(api, null, scopes);
      return this;
    }

    @NonNull
    @Chainable
    public a_2 e(@NonNull b_2 callbacks) {
      com.google.android.gms.common.internal.v_2.s(callbacks, SigL360.decode(18527));
      q.add(callbacks);
      return this;
    }

    @NonNull
    @Chainable
    public a_2 f(@NonNull c_2 listener) {
      com.google.android.gms.common.internal.v_2.s(listener, SigL360.decode(18527));
      r.add(listener);
      return this;
    }

    @NonNull
    @Chainable
    public a_2 g(@NonNull Scope scope) {
      com.google.android.gms.common.internal.v_2.s(scope, SigL360.decode(18583));
      // Adds to b only; unless c already holds the scope, b no longer equals c, and the check in
      // h() fails when a sign-in API is present.
      b.add(scope);
      return this;
    }

    @ResultIgnorabilityUnspecified
    @NonNull
    public l_2 h() {
      // At least one API must have been added before building.
      com.google.android.gms.common.internal.v_2.b(!j.isEmpty(), SigL360.decode(18584));
      com.google.android.gms.common.internal.g_2 settings = p();
      Map scopesByApi = settings.n();
      Map apis = new androidx.collection.ArrayMap<>();
      Map apiClients = new androidx.collection.ArrayMap<>();
      ArrayList callbacks = new ArrayList<>();
      com.google.android.gms.common.api.a_2 signInApi = null;
      boolean requireSignIn = false;
      for (com.google.android.gms.common.api.a_2 api : (Set<com.google.android.gms.common.api.a_2>) j.keySet()) {
        Object options = j.get(api);
        // z records whether the settings' per-API scope map has an entry for this API; it goes
        // both into apis and into the y3_2.
        boolean z = scopesByApi.get(api) != null;
        apis.put(api, z);
        // The same y3_2 instance is passed as both of the last two arguments of buildClient and is
        // also kept in the list handed to j1_2.
        y3_2 clientCallbacks = new y3_2(api, z);
        callbacks.add(clientCallbacks);
        com.google.android.gms.common.api.a_2.a_3 clientBuilder =
            com.google.android.gms.common.internal.v_2.r(api.a());
        com.google.android.gms.common.api.a_2.f_2 client = clientBuilder.buildClient(
            this.i, this.n, settings, options, clientCallbacks, clientCallbacks);
        // Clients are keyed by api.b(), not by the API object itself.
        apiClients.put(api.b(), client);
        // Each priority-1 builder overwrites requireSignIn with whether its API had options, so
        // with several such APIs the last one in the map's order decides.
        if (clientBuilder.getPriority() == 1) {
          requireSignIn = options != null;
        }
        // Only one API may provide sign-in.
        if (client.providesSignIn()) {
          if (signInApi != null) {
            throw new IllegalStateException(api.d() + SigL360.decode(18585) + signInApi.d());
          }
          signInApi = api;
        }
      }
      // With a sign-in API present, a true requireSignIn throws. Otherwise the account must be
      // unset and b must equal c, each checked by v_2.z with the API's name.
      if (signInApi != null) {
        if (requireSignIn) {
          throw new IllegalStateException(
              SigL360.decode(18588) + signInApi.d() + SigL360.decode(18589));
        }
        boolean z4 = a == null;
        Object[] objArr2 = {signInApi.d()};
        com.google.android.gms.common.internal.v_2.z(z4, SigL360.decode(18586), objArr2);
        boolean equal = b.equals(c);
        Object[] objArr3 = {signInApi.d()};
        com.google.android.gms.common.internal.v_2.z(equal, SigL360.decode(18587), objArr3);
      }
      // The mode is computed by j1_2 from all built clients before the j1_2 itself is created.
      int signInMode = j1_2.K(apiClients.values(), true);
      j1_2 apiClient = new j1_2(this.i, new ReentrantLock(), this.n, settings, this.o, this.p,
          apis, this.q, this.r, apiClients, l, signInMode, callbacks);
      synchronized (l_2.J()) {
        l_2.J().add(apiClient);
      }
      // l is -1 unless i() ran, so only builders given an activity register the client with that
      // lifecycle, passing the id and the listener m.
      if (l >= 0) {
        p3_2.i(k).j(l, apiClient, m);
      }
      return apiClient;
    }

    @NonNull
    @Chainable
    public a_2 i(
        @NonNull FragmentActivity activity,
        int clientId,
        @Nullable c_2 listener) {
      com.google.android.gms.common.api.internal.l_2 lifecycle =
          new com.google.android.gms.common.api.internal.l_2(activity);
      // A negative id is rejected because h() treats l >= 0 as the signal to register; 0 is valid.
      com.google.android.gms.common.internal.v_2.b(clientId >= 0, SigL360.decode(18590));
      l = clientId;
      this.m = listener;
      k = lifecycle;
      return this;
    }

    @NonNull
    @Chainable
    public a_2 k(@NonNull String accountName) {
      // A null name clears the account; otherwise an Account with a fixed type is built.
      a = accountName == null ? null : new Account(accountName, SigL360.decode(17909));
      return this;
    }

    @NonNull
    @Chainable
    public a_2 m(@NonNull Handler handler) {
      com.google.android.gms.common.internal.v_2.s(handler, SigL360.decode(18111));
      n = handler.getLooper();
      return this;
    }

    @NonNull
    @Chainable
    public a_2 n(@NonNull View view) {
      com.google.android.gms.common.internal.v_2.s(view, SigL360.decode(18591));
      this.e = view;
      return this;
    }

    @NonNull
    @Chainable
    public a_2 o() {
      // Delegates to k() with a fixed name, so the account becomes non-null.
      k(SigL360.decode(18052));
      return this;
    }
  }

  /**
   * Declares no members; it only narrows q_2 for the listener parameters of l_2 and its builder.
   */
  @Deprecated
  public interface c_2 extends com.google.android.gms.common.api.internal.q_2 {
  }

  @Deprecated
  public interface b_2 extends com.google.android.gms.common.api.internal.f_2 {
    int L = 1;

    int M = 2;
  }
}
