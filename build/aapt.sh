#!/usr/bin/env bash
# Makes R (for the phone, shared and watch packages and each AAR with resources) and resources.ap_ with aapt.
set -eu
target=$1 framework=$2
args=() packages=(com.soldeno.android.shared com.soldeno.android.wear)
while read -r dir pkg; do
  args+=(-S "$dir/res"); packages+=("$pkg")
done < "$target/aar/res-dirs.txt"
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" -A src/main/assets \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
