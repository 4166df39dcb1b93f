#!/usr/bin/env bash
# The Android steps of the Maven build: puts the AARs' classes on the class path (main AARs into target/classes,
# test-only ones into target/test-classes), links src/main/res with the libraries' res through Debian's aapt,
# writes R for the app's packages and the libraries, and Robolectric's binary-resources configuration.
# Usage: android-prep.sh BASEDIR TARGETDIR FRAMEWORK_RES_APK
set -euo pipefail
base=$1 out=$2 fw=$3
aars=$out/aars x=$out/aars/x r=$out/generated-sources/r
tools=$base/build-tools
mkdir -p "$x" "$out/classes" "$out/test-classes" "$r"

# The app's own packages that import an R class of their own (the libraries' R come from their R.txt).
app_packages=de.rennetra.dalnevia:de.rennetra.common:de.rennetra.hdl:de.rennetra.rewards:de.rennetra.discover.lib:com.dalnevia.coaches

if [ ! -f "$aars/.stamp" ] || [ -n "$(find "$aars/all" -name '*.aar' -newer "$aars/.stamp")" ]; then
  aapt dump resources "$fw" > "$out/framework-res.txt"
  for aar in "$aars"/all/*.aar; do
    n=$(basename "$aar" .aar) d=$x/$(basename "$aar" .aar)
    rm -rf "$d" && mkdir -p "$d"
    unzip -qo "$aar" classes.jar 'libs/*' 'res/*' AndroidManifest.xml 'assets/*' R.txt -d "$d" 2>/dev/null || true
    dest=$out/test-classes
    [ ! -f "$aars/main/$n.aar" ] || dest=$out/classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qqo "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'META-INF/versions/*' module-info.class -d "$dest" || [ $? = 11 ]; fi
    done
    [ ! -d "$d/res" ] || python3 "$tools/android_res.py" filter "$d/res" "$out/framework-res.txt"
  done
  rm -f "$out/resources.ap_"
  touch "$aars/.stamp"
fi

main=()
for aar in "$aars"/main/*.aar; do main+=("$x/$(basename "$aar" .aar)"); done
if [ ! -f "$out/resources.ap_" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" -newer "$out/resources.ap_")" ]; then
  args=()
  for d in "${main[@]}"; do [ ! -d "$d/res" ] || args+=(-S "$d/res"); done
  rm -rf "$r" && mkdir -p "$r"
  aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
    -M "$base/src/main/AndroidManifest.xml" -I "$fw" -S "$base/src/main/res" "${args[@]}" \
    -J "$r" --extra-packages "$app_packages" --output-text-symbols "$out" -F "$out/resources.ap_"
  python3 "$tools/android_res.py" rclasses "$out/R.txt" "$r" "${main[@]}"
fi

# The app's root files and the Koin module files of dalnevia/di, each as a source folder of its own: the other files
# in dalnevia/di are a decompiled second copy of those modules and stay out of the build (README).
app=$base/src/main/java/de/rennetra/dalnevia
rm -rf "$out/app-root" "$out/app-di" && mkdir -p "$out/app-root" "$out/app-di"
find "$app" -maxdepth 1 -type f -exec ln -s {} "$out/app-root/" \;
for f in AppModule AuthModule CSSModulesKt ChallengeModule CoachModule ConverterModule CourseModuleDefinition \
    DiscoverModule EventsModule FavModule HealthScoreModule HelpModule MarketPlaceModuleBlock Modules PresenterModule \
    ProfileModuleRegistrar ProgressModule RewardsModule SearchModuleDefinition SessionModule TermsModule VouchersModule \
    GetUserHUnitPointsUseCaseFactory OpenMarketplaceUseCaseFactory RewardsInteractorFactory; do
  ln -s "$app/di/$f.kt" "$out/app-di/"
done

for c in classes test-classes; do
  mkdir -p "$out/$c/com/android/tools"
  cat > "$out/$c/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=ch.css.active365
EOF
done
