// Stand-in for the Coohua ad SDK's load callback in class form (a plain stand-in: ad services are not rebuilt).
package adsdk;

public abstract class AdLoadCallback<T> implements callback.AdLoadCallback<T> {
}
