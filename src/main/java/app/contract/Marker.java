/*
 * Empty interface declaring no methods, so implementing it adds no obligations.
 */
package app.contract;

public interface Marker {}
