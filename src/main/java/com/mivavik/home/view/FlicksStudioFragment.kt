/*
 * Subclass of StudiosFragment that adds nothing and behaves exactly like it.
 */
package com.mivavik.home.view

class FlicksStudioFragment : StudiosFragment() {

}
