/*
 * Static facade in which every static method passes its arguments unchanged to a same-named static
 * method on ArraysKt___ArraysKt or ArraysKt___ArraysJvmKt and returns that result as is. It holds
 * no state and adds no checks, so behaviour, thrown exceptions and null handling all come from the
 * target methods. This class extends ArraysKt___ArraysKt and redeclares the same names. For that
 * reason each call names its target class explicitly, because an unqualified call would bind to
 * the method here and recurse without end.
 */
package kotlin.collections;

import java.io.IOException;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.PublishedApi;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Because of the inheritance, static members of ArraysKt___ArraysKt are also reachable through
 * this name. Every method declared below hides the parent's namesake with the same signature.
 */
public final class ArraysKt extends ArraysKt___ArraysKt {
   /**
    * Goes to ArraysKt___ArraysJvmKt rather than the parent class, and its result is declared
    * non-null.
    */
   @NotNull
   public static <T> List<T> c(@NotNull T[] array) {
      return ArraysKt___ArraysJvmKt.c(array);
   }

   @PublishedApi
   @NotNull
   public static byte[] n(@NotNull byte[] array, int i, int i1) {
      return ArraysKt___ArraysJvmKt.n(array, i, i1);
   }

   @PublishedApi
   @NotNull
   public static <T> T[] p(@NotNull T[] array, int i, int i1) {
      return ArraysKt___ArraysJvmKt.p(array, i, i1);
   }

   @PublishedApi
   @NotNull
   public static float[] o(@NotNull float[] array, int i, int i1) {
      return ArraysKt___ArraysJvmKt.o(array, i, i1);
   }

   /**
    * e, f, g, d, h and i share one shape: source array, destination of the same element type,
    * destinationOffset, startIndex and endIndex. These are passed through in that order, and any
    * index or offset rules belong to the target.
    */
   @NotNull
   public static char[] e(@NotNull char[] array, @NotNull char[] destination, int destinationOffset, int startIndex, int endIndex) {
      return ArraysKt___ArraysJvmKt.e(array, destination, destinationOffset, startIndex, endIndex);
   }

   @NotNull
   public static float[] f(@NotNull float[] array, @NotNull float[] destination, int destinationOffset, int startIndex, int endIndex) {
      return ArraysKt___ArraysJvmKt.f(array, destination, destinationOffset, startIndex, endIndex);
   }

   @NotNull
   public static int[] g(@NotNull int[] array, @NotNull int[] destination, int destinationOffset, int startIndex, int endIndex) {
      return ArraysKt___ArraysJvmKt.g(array, destination, destinationOffset, startIndex, endIndex);
   }

   /**
    * Returns the target's Sequence over the given array without wrapping it.
    */
   @NotNull
   public static <T> Sequence<T> A(@NotNull T[] array) {
      return ArraysKt___ArraysKt.A(array);
   }

   /**
    * The caller supplies the Appendable buffer, and the result type is also Appendable. All ten
    * arguments, including mask and marker, reach the target in order and untouched.
    */
   public static Appendable a0(Object[] array, Appendable buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
      return ArraysKt___ArraysKt.a0(array, buffer, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   /**
    * B, D, E, F and G each take an array and one element of the matching type and return the
    * target's boolean.
    */
   public static boolean B(@NotNull byte[] array, byte element) {
      return ArraysKt___ArraysKt.B(array, element);
   }

   /**
    * The result may be null, so callers must check it before unboxing into an int, because
    * unboxing null throws NullPointerException.
    */
   @Nullable
   public static Integer o0(@NotNull int[] array) {
      return ArraysKt___ArraysKt.o0(array);
   }

   /**
    * Unlike e0 and a0, this declares IOException, so every caller must catch it or declare it too.
    */
   public static String d0(int[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) throws IOException {
      return ArraysKt___ArraysKt.d0(array, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   public static boolean D(@NotNull int[] array, int element) {
      return ArraysKt___ArraysKt.D(array, element);
   }

   @NotNull
   public static List<Integer> A0(@NotNull int[] array) {
      return ArraysKt___ArraysKt.A0(array);
   }

   public static boolean E(@NotNull long[] array, long element) {
      return ArraysKt___ArraysKt.E(array, element);
   }

   public static <T> boolean F(@NotNull T[] array, T element) {
      return ArraysKt___ArraysKt.F(array, element);
   }

   @NotNull
   public static <T> Set<T> D0(@NotNull T[] array) {
      return ArraysKt___ArraysKt.D0(array);
   }

   public static boolean G(@NotNull short[] array, short element) {
      return ArraysKt___ArraysKt.G(array, element);
   }

   @NotNull
   public static List<Integer> I(@NotNull int[] array) {
      return ArraysKt___ArraysKt.I(array);
   }

   /**
    * Same nullable Integer result as o0, so the same null check applies before unboxing.
    */
   @Nullable
   public static Integer n0(@NotNull int[] array) {
      return ArraysKt___ArraysKt.n0(array);
   }

   @NotNull
   public static <T> List<T> J(@NotNull T[] array) {
      return ArraysKt___ArraysKt.J(array);
   }

   /**
    * L and f0 carry no nullability annotation, unlike M and q0. A Kotlin caller therefore sees
    * their result as a platform type, and nothing here rules out null.
    */
   public static <T> T L(@NotNull T[] array) {
      return ArraysKt___ArraysKt.L(array);
   }

   @Nullable
   public static <T> T M(@NotNull T[] array) {
      return ArraysKt___ArraysKt.M(array);
   }

   @NotNull
   public static IntRange N(@NotNull int[] array) {
      return ArraysKt___ArraysKt.N(array);
   }

   /**
    * Takes an index alongside the array, and its result is declared nullable.
    */
   @Nullable
   public static <T> T Q(@NotNull T[] array, int index) {
      return ArraysKt___ArraysKt.Q(array, index);
   }

   /**
    * R, T, U, W, P, g0, i0, j0, k0 and l0 all return a plain int straight from the target. R, T, U
    * and W share their argument shapes with g0, i0, j0 and l0.
    */
   public static int R(@NotNull byte[] array, byte element) {
      return ArraysKt___ArraysKt.R(array, element);
   }

   public static <T> int P(@NotNull T[] array) {
      return ArraysKt___ArraysKt.P(array);
   }

   public static int T(@NotNull int[] array, int element) {
      return ArraysKt___ArraysKt.T(array, element);
   }

   public static int U(@NotNull long[] array, long element) {
      return ArraysKt___ArraysKt.U(array, element);
   }

   public static <T> int V(@NotNull T[] array, T element) {
      return ArraysKt___ArraysKt.V(array, element);
   }

   public static int W(@NotNull short[] array, short element) {
      return ArraysKt___ArraysKt.W(array, element);
   }

   public static <T> T f0(@NotNull T[] array) {
      return ArraysKt___ArraysKt.f0(array);
   }

   public static int g0(@NotNull byte[] array, byte element) {
      return ArraysKt___ArraysKt.g0(array, element);
   }

   public static int i0(@NotNull int[] array, int element) {
      return ArraysKt___ArraysKt.i0(array, element);
   }

   public static int j0(@NotNull long[] array, long element) {
      return ArraysKt___ArraysKt.j0(array, element);
   }

   public static <T> int k0(@NotNull T[] array, T element) {
      return ArraysKt___ArraysKt.k0(array, element);
   }

   public static int l0(@NotNull short[] array, short element) {
      return ArraysKt___ArraysKt.l0(array, element);
   }

   public static char p0(@NotNull char[] array) {
      return ArraysKt___ArraysKt.p0(array);
   }

   @Nullable
   public static <T> T q0(@NotNull T[] array) {
      return ArraysKt___ArraysKt.q0(array);
   }

   /**
    * The IntRange is forwarded as given. This method adds no check that the range fits the array.
    */
   @NotNull
   public static <T> List<T> r0(@NotNull T[] array, @NotNull IntRange indices) {
      return ArraysKt___ArraysKt.r0(array, indices);
   }

   /**
    * The comparator type ? super T lets a comparator written for a supertype of T be used.
    */
   @NotNull
   public static <T> List<T> t0(@NotNull T[] array, @NotNull Comparator<? super T> comparator) {
      return ArraysKt___ArraysKt.t0(array, comparator);
   }

   @NotNull
   public static List<Integer> u0(@NotNull int[] array, int n) {
      return ArraysKt___ArraysKt.u0(array, n);
   }

   /**
    * The generic C lets the caller pick the collection type. The declared return type is C, the
    * same type as destination.
    */
   @NotNull
   public static <C extends Collection<? super Integer>> C v0(@NotNull int[] array, @NotNull C destination) {
      return ArraysKt___ArraysKt.v0(array, destination);
   }

   @NotNull
   public static <T> List<T> z0(@NotNull T[] array) {
      return ArraysKt___ArraysKt.z0(array);
   }

   @NotNull
   public static <T> List<T> B0(@NotNull T[] array) {
      return ArraysKt___ArraysKt.B0(array);
   }

   @NotNull
   public static byte[] d(@NotNull byte[] array, @NotNull byte[] destination, int destinationOffset, int startIndex, int endIndex) {
      return ArraysKt___ArraysJvmKt.d(array, destination, destinationOffset, startIndex, endIndex);
   }

   public static String e0(Object[] array, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object marker) {
      return ArraysKt___ArraysKt.e0(array, separator, prefix, postfix, limit, truncated, transform, mask, marker);
   }

   @NotNull
   public static long[] h(@NotNull long[] array, @NotNull long[] destination, int destinationOffset, int startIndex, int endIndex) {
      return ArraysKt___ArraysJvmKt.h(array, destination, destinationOffset, startIndex, endIndex);
   }

   @NotNull
   public static <T> T[] i(@NotNull T[] array, @NotNull T[] destination, int destinationOffset, int startIndex, int endIndex) {
      return ArraysKt___ArraysJvmKt.i(array, destination, destinationOffset, startIndex, endIndex);
   }

   /**
    * j, k, l and m add an int mask and an Object marker to the five-argument shape of d, e, f, g,
    * h and i. All seven arguments are forwarded in order, and none of them carries nullability
    * annotations.
    */
   public static byte[] j(byte[] array, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
      return ArraysKt___ArraysJvmKt.j(array, destination, destinationOffset, startIndex, endIndex, mask, marker);
   }

   public static float[] k(float[] array, float[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
      return ArraysKt___ArraysJvmKt.k(array, destination, destinationOffset, startIndex, endIndex, mask, marker);
   }

   public static int[] l(int[] array, int[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
      return ArraysKt___ArraysJvmKt.l(array, destination, destinationOffset, startIndex, endIndex, mask, marker);
   }

   public static Object[] m(Object[] array, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask, Object marker) {
      return ArraysKt___ArraysJvmKt.m(array, destination, destinationOffset, startIndex, endIndex, mask, marker);
   }

   /**
    * q and r return void, so the caller gets nothing back. s and t take the same arguments as q
    * and r plus mask and marker, which are forwarded unchanged.
    */
   public static void q(@NotNull int[] array, int i, int i1, int i2) {
      ArraysKt___ArraysJvmKt.q(array, i, i1, i2);
   }

   public static <T> void r(@NotNull T[] array, T element, int i, int i1) {
      ArraysKt___ArraysJvmKt.r(array, element, i, i1);
   }

   public static void s(int[] array, int i, int i1, int i2, int mask, Object marker) {
      ArraysKt___ArraysJvmKt.s(array, i, i1, i2, mask, marker);
   }

   public static void t(Object[] array, Object element, int i, int i1, int mask, Object marker) {
      ArraysKt___ArraysJvmKt.t(array, element, i, i1, mask, marker);
   }

   /**
    * u, v and w declare a non-null array result. u and w take a single element, while v takes a
    * whole int array.
    */
   @NotNull
   public static int[] u(@NotNull int[] array, int element) {
      return ArraysKt___ArraysJvmKt.u(array, element);
   }

   @NotNull
   public static int[] v(@NotNull int[] array, @NotNull int[] elements) {
      return ArraysKt___ArraysJvmKt.v(array, elements);
   }

   @NotNull
   public static <T> T[] w(@NotNull T[] array, T element) {
      return ArraysKt___ArraysJvmKt.w(array, element);
   }

   /**
    * x takes only the array. z also takes a comparator and two ints, and passes them on in that
    * order.
    */
   public static <T> void x(@NotNull T[] array) {
      ArraysKt___ArraysJvmKt.x(array);
   }

   public static <T> void z(@NotNull T[] array, @NotNull Comparator<? super T> comparator, int i, int i1) {
      ArraysKt___ArraysJvmKt.z(array, comparator, i, i1);
   }

   /**
    * The package-private constructor means code outside kotlin.collections cannot create an
    * instance. None is needed, since every other member is static.
    */
   ArraysKt() {
   }
}
