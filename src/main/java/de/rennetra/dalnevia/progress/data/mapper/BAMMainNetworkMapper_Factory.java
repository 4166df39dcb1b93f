/*
 * Dagger factory for a mapper with no dependencies: each get builds a new mapper, and
 * InstanceHolder keeps one shared factory.
 */
package de.rennetra.dalnevia.progress.data.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class BAMMainNetworkMapper_Factory implements Factory<BAMMainNetworkMapper> {
  @Override
  public BAMMainNetworkMapper get() {
    return newInstance();
  }

  public static BAMMainNetworkMapper newInstance() {
    return new BAMMainNetworkMapper();
  }

  public static final class InstanceHolder {
    private static final BAMMainNetworkMapper_Factory INSTANCE = new BAMMainNetworkMapper_Factory();
  }
}
