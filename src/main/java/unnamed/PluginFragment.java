/*
 * Fragment that hosts FragmentPlugin instances by string key in a PluginRegistry and forwards its
 * lifecycle to them. Start, resume, stop and destroy record a state code in the registry, then
 * call the matching method on every registered plugin. Create, save-state and activity-result
 * events go through the registry's dispatch methods. getPlugin looks a plugin up by key and casts
 * it to the requested class.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.WeakHashMap;

public final class PluginFragment extends Fragment implements PluginHost {
   public static final WeakHashMap instances = new WeakHashMap();
   public final PluginRegistry plugins = new PluginRegistry(18, (byte)0);

   @Override
   public void registerPlugin(String key, FragmentPlugin plugin) {
      this.plugins.add(key, plugin);
   }

   @Override
   public FragmentPlugin getPlugin(String key, Class type) {
      // A missing key gives null, since Class.cast passes null through; a plugin of another class
      // throws ClassCastException.
      return (FragmentPlugin)type.cast(this.plugins.entries.get(key));
   }

   @Override
   public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
      super.dump(prefix, fd, writer, args);
      Iterator iterator = this.plugins.entries.values().iterator();

      while(iterator.hasNext()) {
         ((FragmentPlugin)iterator.next()).getClass();
      }

   }

   @Override
   public Activity getHostActivity() {
      // Fragment.getActivity returns null while the fragment is not attached, so callers may get
      // null here.
      return this.getActivity();
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The fragment's own handling runs before the plugins see the result.
      super.onActivityResult(requestCode, resultCode, data);
      this.plugins.dispatchActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      this.plugins.dispatchCreate(savedState);
   }

   // Lifecycle state codes kept by the registry: 2 started, 3 resumed, 4 stopped, 5 destroyed.
   @Override
   public void onDestroy() {
      // The fragment's own handling runs first, and the state is set before any plugin is called,
      // so a plugin reading the registry during its callback already sees 5.
      super.onDestroy();
      PluginRegistry registry = this.plugins;
      registry.state = 5;
      Iterator iterator = registry.entries.values().iterator();

      while(iterator.hasNext()) {
         ((FragmentPlugin)iterator.next()).onDestroy();
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      PluginRegistry registry = this.plugins;
      registry.state = 3;
      Iterator iterator = registry.entries.values().iterator();

      while(iterator.hasNext()) {
         ((FragmentPlugin)iterator.next()).onResume();
      }

   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      this.plugins.dispatchSaveInstanceState(outState);
   }

   @Override
   public void onStart() {
      super.onStart();
      PluginRegistry registry = this.plugins;
      registry.state = 2;
      Iterator iterator = registry.entries.values().iterator();

      while(iterator.hasNext()) {
         ((FragmentPlugin)iterator.next()).onStart();
      }

   }

   @Override
   public void onStop() {
      super.onStop();
      PluginRegistry registry = this.plugins;
      registry.state = 4;
      Iterator iterator = registry.entries.values().iterator();

      while(iterator.hasNext()) {
         ((FragmentPlugin)iterator.next()).onStop();
      }

   }
}
