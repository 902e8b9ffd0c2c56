/*
 * An empty abstract class that declares no members, state or behavior.
 */
package com.mivavik.reeliesdrama

public abstract class `ReeliesDaramaActivity$$ExternalSyntheticApiModelOutline0` {
}
